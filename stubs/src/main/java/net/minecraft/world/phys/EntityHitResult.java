// Plain stand-in, not the real one.
package net.minecraft.world.phys;

public class EntityHitResult {
}

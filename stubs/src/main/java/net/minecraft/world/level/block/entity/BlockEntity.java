// Plain stand-in, not the real one.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}

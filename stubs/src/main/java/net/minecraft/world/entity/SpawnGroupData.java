// Plain stand-in, not the real one.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

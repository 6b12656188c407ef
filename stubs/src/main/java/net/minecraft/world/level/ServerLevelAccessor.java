// Plain stand-in, not the real one.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}

// Plain stand-in, not the real one.
package net.minecraft.world.level.block.state;

public class BlockState {
}

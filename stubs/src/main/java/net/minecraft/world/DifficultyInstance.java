// Plain stand-in, not the real one.
package net.minecraft.world;

public class DifficultyInstance {
}

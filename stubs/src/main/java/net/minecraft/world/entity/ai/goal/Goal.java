// Plain stand-in, not the real one.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}

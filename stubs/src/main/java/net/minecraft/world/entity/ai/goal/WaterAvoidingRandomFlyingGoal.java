// Stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    /**
     * Drops both arguments, which Minecraft's goal stores to pick flight targets.
     */
    public WaterAvoidingRandomFlyingGoal(Mob mob, double speed) { }
}

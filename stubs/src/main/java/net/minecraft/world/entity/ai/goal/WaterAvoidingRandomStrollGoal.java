// Stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    /**
     * Drops both arguments, which Minecraft's goal stores to pick walk targets.
     */
    public WaterAvoidingRandomStrollGoal(Mob mob, double speed) { }
}

// Stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    /**
     * Drops all arguments, which Minecraft's goal stores to drive its attacks.
     */
    public MeleeAttackGoal(Mob mob, double speed, boolean followUnseen) { }
}

// Stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    /**
     * Discards the mob, which Minecraft's move control stores in order to steer it.
     */
    public MoveControl(Mob mob) { }
}

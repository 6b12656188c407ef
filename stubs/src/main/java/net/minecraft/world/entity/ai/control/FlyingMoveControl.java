// Stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
    public final double speed;

    /**
     * maxTurn and hoversInPlace are ignored here, unlike Minecraft.
     */
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) { super(mob); speed = mob.getAttributeValue(Attributes.FLYING_SPEED); }
}

// Stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    /**
     * Keeps neither argument, whereas Minecraft stores the mob and level for pathing.
     */
    public PathNavigation(Mob mob, Level level) { }
}

// Stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();

    /**
     * Priority is ignored here, whereas Minecraft ranks goals by it.
     */
    public void addGoal(int priority, Goal goal) { goals.add(goal); }
    public void removeGoal(Goal goal) { goals.remove(goal); }
    public List<Goal> getAvailableGoals() { return goals; }
}

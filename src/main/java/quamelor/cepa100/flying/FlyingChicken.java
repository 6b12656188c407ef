/*
 * A chicken that hunts players with melee attacks and can switch between walking and flying.
 * setFlying keeps the flying flag and the no-gravity state in step, and swaps the move control and
 * a flying wander goal. That goal is created once, so the same instance can be added and later
 * removed. Fall damage is skipped while the flag is set. Spawn setup hands off to onSpawn once
 * vanilla setup is done.
 */
package quamelor.cepa100.flying;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class FlyingChicken extends Chicken implements Flyable {

    /**
     * Built once in the constructor, so removeGoal finds the exact instance that addGoal
     * registered.
     */
    private final WaterAvoidingRandomFlyingGoal flyingGoal;
    private boolean ready = false;
    /**
     * Mirrors the no-gravity state, since setFlying always changes both together.
     */
    private boolean flying = false;

    public FlyingChicken(EntityType<? extends Chicken> type, Level world) {
        super(type, world);
        this.flyingGoal = new WaterAvoidingRandomFlyingGoal(this, 1.0);
    }

    @Override
    protected void registerGoals() {
        // A lower number means a higher priority, so staying afloat in water comes before
        // attacking or wandering.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Speed multiplier 1.25; false means the chase stops following its path when the target
        // can no longer be seen.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.25, false));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        // Picks the nearest player as the melee target; true requires a line of sight.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected PathNavigation createNavigation(Level world) {
        // Used in both modes, so even a walking chicken plans paths with flying navigation.
        return new FlyingPathNavigation(this, world);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setFlying(boolean flying) {
        // Without this guard a repeated true would register the flying goal again and rebuild the
        // move control. Gravity is checked too: a reload keeps it, not the flag.
        if (this.flying == flying && this.isNoGravity() == flying)
            return;

        this.flying = flying;
        this.setNoGravity(flying);

        // Swap movement control and goals between flying and walking
        if (flying) {
            // Turns at most 20 degrees per tick and hovers in place instead of falling when it has
            // no move target.
            this.moveControl = new FlyingMoveControl(this, 20, true);
            // Shares priority 2 with the stroll goal, so the two compete for the same slot.
            this.goalSelector.addGoal(2, this.flyingGoal);
        } else {
            this.moveControl = new MoveControl(this);
            this.goalSelector.removeGoal(this.flyingGoal);
        }
    }

    public boolean isFlying() {
        return this.flying;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // The && short-circuits, so vanilla fall handling is never reached while flying and
        // nothing is taken.
        return !this.flying && super.causeFallDamage(fallDistance, multiplier, source);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData entityData) {
        SpawnGroupData data = super.finalizeSpawn(world, difficulty, reason, entityData);

        // Runs after vanilla has built the spawn data, which is returned unchanged.
        onSpawn();

        return data;
    }
}

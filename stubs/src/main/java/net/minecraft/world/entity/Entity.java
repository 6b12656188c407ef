// Stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private int air = 300;
    private Entity vehicle;
    private boolean removed, invulnerable, noGravity, customNameVisible;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public int getAirSupply() { return air; }
    public void setAirSupply(int air) { this.air = air; }
    public int getMaxAirSupply() { return 300; }
    /**
     * Always succeeds and records no passenger on the vehicle, skipping Minecraft's riding checks.
     */
    public boolean startRiding(Entity vehicle, boolean force) { this.vehicle = vehicle; return true; }
    public void stopRiding() { vehicle = null; }
    public Entity getVehicle() { return vehicle; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public void setInvulnerable(boolean on) { invulnerable = on; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setNoGravity(boolean on) { noGravity = on; }
    public boolean isNoGravity() { return noGravity; }
    /**
     * The name is discarded here, so no custom name is kept, unlike Minecraft.
     */
    public void setCustomName(Component name) { }
    public void setCustomNameVisible(boolean on) { customNameVisible = on; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public DamageSources damageSources() { return new DamageSources(); }
}

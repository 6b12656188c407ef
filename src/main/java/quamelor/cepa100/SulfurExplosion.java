package quamelor.cepa100;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;

import quamelor.cepa100.network.CountdownPacket;

/**
 * Curses a player with a 3-minute timed explosion. While the curse lasts the
 * player has the sulfur explosion effect and a HUD countdown, and the mob that
 * caused it may be attached to the player. The player can get rid of the curse:
 * <ul>
 *   <li>by passing it to another player, when the curse is transferable;</li>
 *   <li>by being cured;</li>
 *   <li>by dying: the timer is cancelled and the curse ends.</li>
 * </ul>
 * When the timer reaches zero the player explodes, takes maximum damage from
 * the mob and the mob is discarded.
 *
 * The server tick also drops curses of players that left the server or died,
 * discarding their mob.
 */
public final class SulfurExplosion {
    private SulfurExplosion() {
    }

    /** 3 minutes. */
    private static final int DURATION_TICKS = 3600;
    private static final int MESSAGE_COLOR = 0xE8541A;
    private static final int TICKS_PER_SECOND = 20;

    /**
     * One active curse. ticksLeft drops by one each server tick. The mob follows the curse on
     * transfer and is discarded when it ends.
     */
    private static final class Entry {
        int ticksLeft;
        final Mob mob;
        final boolean mounted;      // whether the mob is attached to the player
        final boolean transferable; // whether the curse can be passed to another player
        Entry(int ticksLeft, Mob mob, boolean mounted, boolean transferable) {
            this.ticksLeft = ticksLeft;
            this.mob = mob;
            this.mounted = mounted;
            this.transferable = transferable;
        }
    }

    /**
     * Keyed by the cursed player's UUID, so a player has at most one curse. Concurrent for the death hook.
     */
    private static final Map<UUID, Entry> active = new ConcurrentHashMap<>();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(SulfurExplosion::tick);

        // If the player dies (by anything), their timer is cancelled and the mob is discarded.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof ServerPlayer player) {
                // Removing the entry here keeps the tick loop from also handling this player.
                Entry entry = active.remove(player.getUUID());
                if (entry != null) {
                    player.removeEffect(ModEffects.SULFUR_EXPLOSION);
                    discardMob(entry.mob);
                    // A countdown of 0 is sent whenever a curse ends.
                    ServerPlayNetworking.send(player, new CountdownPacket(0));
                }
            }
        });

        // A hit passes a transferable curse on; the hit goes on.
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            if (player instanceof ServerPlayer attacker && entity instanceof ServerPlayer target) {
                transfer(attacker, target);
            }
            return InteractionResult.PASS;
        });

        // Leaving the server ends the curse and discards its mob.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerPlayer player = handler.getPlayer();
            Entry entry = active.remove(player.getUUID());
            if (entry != null) {
                discardMob(entry.mob);
                // Leaving while cursed lowers the player's first counter by one. No other ending
                // changes it.
                PlayerCounters.set(player, PlayerCounters.getCount(player) - 1);
            }
        });
    }

    /** Curses the player with a mounted, transferable explosion (default flow). */
    public static void curse(Mob mob, ServerPlayer player) {
        curse(mob, player, true, true);
    }

    /**
     * Curses the player for three minutes, unless they are already cursed.
     *
     * {@code mounted} makes the mob invulnerable, AI-less and attached to the
     * player. {@code transferable} lets the curse be passed to another player;
     * otherwise the message names the Plumus de Remolacha as the way out.
     */
    public static void curse(Mob mob, ServerPlayer player, boolean mounted, boolean transferable) {
        // A second curse is ignored. The first mob and its remaining time stay, and the new mob is
        // left untouched.
        if (active.containsKey(player.getUUID())) {
            return;
        }
        active.put(player.getUUID(), new Entry(DURATION_TICKS, mob, mounted, transferable));
        if (mounted) {
            // The attached mob cannot be hurt and does not act on its own.
            mob.setInvulnerable(true);
            mob.setNoAi(true);
            MobMount.attach(mob, player);
        }
        // The effect starts at the full 3600 ticks (180 s). tick() re-applies it with the
        // remaining time.
        player.addEffect(new MobEffectInstance(ModEffects.SULFUR_EXPLOSION,
                DURATION_TICKS, 0, false, true, true));
        player.sendSystemMessage(Component.literal(transferable
                        ? "\u00A1Explosi\u00F3n Sulf\u00FArica! Tienes 3 minutos antes de " +
                        "explotar \u2014 golpea a otro jugador para traspas\u00E1rselo."
                        : "\u00A1Explosi\u00F3n Sulf\u00FArica! Tienes 3 minutos antes de " +
                        "explotar \u2014 c\u00FArate con un Plumus de Remolacha o " +
                        "explotar\u00E1s.")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(MESSAGE_COLOR))));
        // Start the HUD countdown right away.
        ServerPlayNetworking.send(player, new CountdownPacket(DURATION_TICKS / TICKS_PER_SECOND));
    }

    public static boolean isCursed(ServerPlayer player) {
        return active.containsKey(player.getUUID());
    }

    /** Cures the player; their mob is discarded. Returns false if they were not cursed. */
    public static boolean cure(ServerPlayer player) {
        Entry entry = active.remove(player.getUUID());
        if (entry == null) {
            return false;
        }
        discardMob(entry.mob);
        player.removeEffect(ModEffects.SULFUR_EXPLOSION);
        ServerPlayNetworking.send(player, new CountdownPacket(0));
        player.sendSystemMessage(Component.literal("Te has librado de la Explosi\u00F3n Sulf\u00FArica.")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x6BCB77))));
        return true;
    }

    /**
     * Passes the curse from {@code from} to {@code to}, keeping the remaining
     * time: a mounted mob is attached to the new player, and the effect, HUD
     * and messages follow. Does nothing when {@code from} is not cursed, the
     * curse is not transferable or {@code to} is already cursed.
     */
    public static void transfer(ServerPlayer from, ServerPlayer to) {
        Entry entry = active.get(from.getUUID());
        if (entry == null || !entry.transferable || active.containsKey(to.getUUID())) {
            return;
        }
        active.remove(from.getUUID());
        if (entry.mounted) {
            entry.mob.stopRiding();
            MobMount.attach(entry.mob, to);
        }
        from.removeEffect(ModEffects.SULFUR_EXPLOSION);
        // The same entry moves to the new player, so the remaining ticks carry over instead of
        // resetting to 3 minutes.
        active.put(to.getUUID(), entry);
        to.addEffect(new MobEffectInstance(ModEffects.SULFUR_EXPLOSION,
                entry.ticksLeft, 0, false, true, true));
        to.sendSystemMessage(Component.literal("\u00A1Te han traspasado la Explosi\u00F3n " +
                        "Sulf\u00FArica!")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(MESSAGE_COLOR))));
        from.sendSystemMessage(Component.literal("Te has librado de la Explosi\u00F3n Sulf\u00FArica.")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x6BCB77))));
        // Seconds are truncated: 1234 ticks left shows as 61.
        ServerPlayNetworking.send(to, new CountdownPacket(entry.ticksLeft / TICKS_PER_SECOND));
        ServerPlayNetworking.send(from, new CountdownPacket(0));
    }

    private static void discardMob(Mob mob) {
        // A mob that is already removed is skipped, so discarding twice does nothing.
        if (!mob.isRemoved()) {
            mob.stopRiding();
            mob.discard();
        }
    }

    private static void tick(MinecraftServer server) {
        if (active.isEmpty()) {
            return;
        }
        active.entrySet().removeIf(e -> {
            Entry entry = e.getValue();
            ServerPlayer player = server.getPlayerList().getPlayer(e.getKey());
            // Null when the player is no longer online.
            if (player == null) {
                // Player is gone: discard the mob and forget the curse.
                discardMob(entry.mob);
                return true;
            }
            // Dead players still in the map are dropped here too, with the HUD cleared.
            if (!player.isAlive()) {
                player.removeEffect(ModEffects.SULFUR_EXPLOSION);
                discardMob(entry.mob);
                ServerPlayNetworking.send(player, new CountdownPacket(0));
                return true;
            }
            int left = entry.ticksLeft - 1;
            // Explodes on the tick the timer reaches zero, 3600 ticks after the curse began.
            if (left <= 0) {
                player.removeEffect(ModEffects.SULFUR_EXPLOSION);
                ServerPlayNetworking.send(player, new CountdownPacket(0));
                if (player.level() instanceof ServerLevel level) {
                    // Explosion sound and particles, then maximum damage from the mob.
                    level.playSound(null, player.getX(), player.getY(), player.getZ(),
                            SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 2.5f, 0.9f);
                    level.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                            player.getX(), player.getY() + player.getBbHeight() / 2.0, player.getZ(),
                            1, 0.0, 0.0, 0.0, 0.0);
                    // The damage is attributed to the mob's attack, so the mob is discarded only
                    // afterwards.
                    player.hurtServer(level, player.damageSources().mobAttack(entry.mob), Float.MAX_VALUE);
                }
                discardMob(entry.mob);
                return true;
            }
            entry.ticksLeft = left;
            // Refreshing the effect every tick keeps its shown duration equal to ticksLeft,
            // including after a transfer.
            player.addEffect(new MobEffectInstance(ModEffects.SULFUR_EXPLOSION,
                    left, 0, false, true, true));
            // The HUD is updated once per whole second. For example, 3580 ticks left sends 179.
            if (left % TICKS_PER_SECOND == 0) {
                ServerPlayNetworking.send(player, new CountdownPacket(left / TICKS_PER_SECOND));
            }
            return false;
        });
    }
}

/*
 * Every 20 server ticks, sends each online player a StatsPacket built from several per-player
 * getters plus a text label for the zone they stand in. onServerTick counts ticks in the static
 * tickCounter and calls broadcastAll on each 20th one. broadcastAll can also be called directly to
 * push a snapshot outside that rhythm.
 */
package quamelor.cepa100;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import quamelor.cepa100.stats.PlayerStats;
import quamelor.cepa100.network.StatsPacket;
import quamelor.cepa100.zones.ZoneInfo;

public final class PlayerStatsBroadcaster {
    private static final int INTERVAL_TICKS = 20;
    /**
     * Shared by all ticks and reset to 0 on each broadcast, so counts 1..20 fire one broadcast per
     * 20 ticks.
     */
    private static int tickCounter = 0;

    private PlayerStatsBroadcaster() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(PlayerStatsBroadcaster::onServerTick);
    }

    private static void onServerTick(MinecraftServer server) {
        tickCounter++;
        if (tickCounter < INTERVAL_TICKS) {
            return;
        }
        // Resetting before sending keeps the interval fixed even if sending is slow.
        tickCounter = 0;
        broadcastAll(server);
    }

    public static void broadcastAll(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            ServerPlayNetworking.send(player, buildStatsPacket(player));
        }
    }

    private static StatsPacket buildStatsPacket(ServerPlayer player) {
        // The first field is the sum of the player's level and stat bonus, not either value alone.
        return new StatsPacket(PlayerLevels.getLevel(player) + PlayerStats.getBonus(player),
                PlayerVitals.getHealth(player),
                PlayerVitals.getMaxHealth(player),
                PlayerVitals.getAbsorption(player),
                PlayerMeters.getMeter(player),
                PlayerMeters.getMaxMeter(player),
                PlayerMeters.getMeterRate(),
                0,
                StatsPacket.packCounters(PlayerCounters.getCount(player),
                        PlayerCounters.getSecondCount(player),
                        PlayerCounters.getThirdCount(player)),
                StatsPacket.packInfo(ServerInfo.getCount(), describeZone(player)),
                ZoneInfo.getValue(player));
    }

    /**
     * Describes the zone the player stands in: "PROTEGIDA:" followed by the
     * zone tag inside a protected zone, "SEGURA" inside the spawn protection
     * area, empty otherwise.
     */
    private static String describeZone(ServerPlayer player) {
        // Players outside a ServerLevel get the empty label.
        if (!(player.level() instanceof ServerLevel level)) {
            return "";
        }
        BlockPos pos = player.blockPosition();
        String zoneTag = ZoneInfo.getZoneTag(level, pos);
        // The zone tag is checked first, so a protected zone wins over the spawn area where both
        // apply.
        if (zoneTag != null) {
            return "PROTEGIDA:" + zoneTag;
        }
        if (SpawnProtection.isInArea(level, pos)) {
            return "SEGURA";
        }
        return "";
    }
}

/*
 * Reports the player's current and maximum air supply as a meter, with AIR_LOSS_PER_TICK, a
 * constant 1, as its rate.
 */
package quamelor.cepa100;

import net.minecraft.server.level.ServerPlayer;

public final class PlayerMeters {
    private static final int AIR_LOSS_PER_TICK = 1;

    public static int getMeter(ServerPlayer player) {
        return player.getAirSupply();
    }

    public static int getMaxMeter(ServerPlayer player) {
        return player.getMaxAirSupply();
    }

    public static int getMeterRate() {
        return AIR_LOSS_PER_TICK;
    }
}

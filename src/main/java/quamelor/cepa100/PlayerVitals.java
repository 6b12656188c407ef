/*
 * Returns the player's health, maximum health and absorption unchanged, as floats from the
 * entity's own getters.
 */
package quamelor.cepa100;

import net.minecraft.server.level.ServerPlayer;

public final class PlayerVitals {
    public static float getHealth(ServerPlayer player) {
        return player.getHealth();
    }

    public static float getMaxHealth(ServerPlayer player) {
        return player.getMaxHealth();
    }

    public static float getAbsorption(ServerPlayer player) {
        return player.getAbsorptionAmount();
    }
}

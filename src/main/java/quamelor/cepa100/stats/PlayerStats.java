/*
 * Reads a player's bonus by name from the bonus config section, giving 0 when there is no entry.
 */
package quamelor.cepa100.stats;

import com.google.gson.JsonElement;

import net.minecraft.server.level.ServerPlayer;

import quamelor.cepa100.ConfigStore;

public final class PlayerStats {
    public static int getBonus(ServerPlayer player) {
        JsonElement bonus = ConfigStore.getSection("bonus").get(player.getName().getString());
        return bonus == null ? 0 : bonus.getAsInt();
    }
}

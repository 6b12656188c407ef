/*
 * Reads the player's experience level straight from the field.
 */
package quamelor.cepa100;

import net.minecraft.server.level.ServerPlayer;

public final class PlayerLevels {
    public static int getLevel(ServerPlayer player) {
        return player.experienceLevel;
    }
}

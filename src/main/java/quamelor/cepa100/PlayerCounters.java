/*
 * Keeps three ints per player name as a JSON array in the contadores section. Each getter reads
 * one slot, and set replaces only the first slot, keeps the other two and saves.
 */
package quamelor.cepa100;

import com.google.gson.JsonArray;

import net.minecraft.server.level.ServerPlayer;

public final class PlayerCounters {
    public static int getCount(ServerPlayer player) {
        return get(player, 0);
    }

    public static int getSecondCount(ServerPlayer player) {
        return get(player, 1);
    }

    public static int getThirdCount(ServerPlayer player) {
        return get(player, 2);
    }

    public static void set(ServerPlayer player, int value) {
        JsonArray counts = new JsonArray();
        counts.add(value);
        counts.add(getSecondCount(player));
        counts.add(getThirdCount(player));
        // For example, stored [-2,1,3] and set(7) give [7,1,3], replacing the old member.
        ConfigStore.getSection("contadores").add(player.getName().getString(), counts);
        ConfigStore.save();
    }

    private static int get(ServerPlayer player, int index) {
        JsonArray counts = ConfigStore.getSection("contadores").getAsJsonArray(player.getName().getString());
        // A player with no entry reads 0; an array too short for the index throws.
        return counts == null ? 0 : counts.get(index).getAsInt();
    }
}

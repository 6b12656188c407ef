/*
 * Finds the configured zone that holds a block position, and that zone's valor. Zones are objects
 * in the zonas section with inclusive X and Z bounds. Only the overworld is checked, Y is ignored,
 * and the first match in the section's order wins.
 */
package quamelor.cepa100.zones;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import quamelor.cepa100.ConfigStore;

public final class ZoneInfo {
    public static String getZoneTag(ServerLevel level, BlockPos pos) {
        if (level == level.getServer().overworld()) {
            for (var zone : ConfigStore.getSection("zonas").entrySet()) {
                JsonObject z = zone.getValue().getAsJsonObject();
                // With torre at min 8 and max 20, x=9,z=9 is inside and x=21 is not.
                if (pos.getX() >= z.get("min_x").getAsInt() && pos.getX() <= z.get("max_x").getAsInt()
                        && pos.getZ() >= z.get("min_z").getAsInt() && pos.getZ() <= z.get("max_z").getAsInt()) {
                    return zone.getKey();
                }
            }
        }
        return null;
    }

    public static int getValue(ServerPlayer player) {
        String tag = getZoneTag((ServerLevel) player.level(), player.blockPosition());
        // Outside every zone the value is 0.
        return tag == null ? 0 : ConfigStore.getSection("zonas").getAsJsonObject(tag).get("valor").getAsInt();
    }
}

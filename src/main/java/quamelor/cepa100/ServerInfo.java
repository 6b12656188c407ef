/*
 * Remembers the server once SERVER_STARTED fires and reports its online player count; getCount
 * before that event throws NullPointerException.
 */
package quamelor.cepa100;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

public final class ServerInfo {
    private static MinecraftServer server;

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(started -> server = started);
    }

    public static int getCount() {
        return server.getPlayerCount();
    }
}

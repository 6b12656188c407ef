// Stand-in.
package net.minecraft.server.players;

import java.util.*;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record PlayerList(MinecraftServer server, List<ServerPlayer> getPlayers) {
    public PlayerList(MinecraftServer server) { this(server, new ArrayList<>()); }
    public ServerPlayer getPlayer(UUID uuid) { return getPlayers.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
    public void placeNewPlayer(ServerPlayer player) { getPlayers.add(player); }

    public void remove(ServerPlayer player) {
        // DISCONNECT fires from this call, before the removal, whereas in Fabric it fires when the
        // connection closes.
        ServerPlayConnectionEvents.DISCONNECT.invoker().accept(player.connection, server);
        getPlayers.remove(player);
    }
}

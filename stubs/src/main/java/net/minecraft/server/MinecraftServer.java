// Stand-in.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final List<ServerLevel> levels = List.of(new ServerLevel(this), new ServerLevel(this));
    private final PlayerList playerList = new PlayerList(this);

    public ServerLevel overworld() { return levels.get(0); }
    public List<ServerLevel> getAllLevels() { return levels; }
    public PlayerList getPlayerList() { return playerList; }
    public int getPlayerCount() { return playerList.getPlayers().size(); }
    public void tickServer() { ServerTickEvents.END_SERVER_TICK.invoker().accept(this); }
}

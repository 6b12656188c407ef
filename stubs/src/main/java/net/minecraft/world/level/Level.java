// Stand-in.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public abstract class Level {
    private final MinecraftServer server;

    protected Level(MinecraftServer server) { this.server = server; }
    /**
     * This is a fixed value, so every caller takes the server path.
     */
    public boolean isClientSide() { return false; }
    public MinecraftServer getServer() { return server; }
}

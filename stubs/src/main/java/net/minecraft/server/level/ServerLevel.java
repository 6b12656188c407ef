// Stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final List<Object> played = new ArrayList<>();

    public ServerLevel(MinecraftServer server) { super(server); }
    /**
     * Records the sound id in played instead of sending it to nearby players.
     */
    public void playSound(Player source, double x, double y, double z, SoundEvent sound, SoundSource from, float volume, float pitch) { played.add(sound.location()); }
    /**
     * Returns the requested count, whereas Minecraft returns how many players the particles were
     * sent to.
     */
    public int sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double v) { played.add(type); return count; }
}

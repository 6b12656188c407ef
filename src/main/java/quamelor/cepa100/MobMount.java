/*
 * Seats the mob on the player, with force true so that the normal riding checks are skipped.
 */
package quamelor.cepa100;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

public final class MobMount {
    public static void attach(Mob mob, ServerPlayer player) {
        mob.startRiding(player, true);
    }
}

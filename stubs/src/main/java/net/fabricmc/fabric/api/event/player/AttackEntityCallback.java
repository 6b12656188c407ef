// Stand-in.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface AttackEntityCallback {
    Event<AttackEntityCallback> EVENT = new Event<>(ls -> (p, w, h, e, hit) -> Event.firstNonPass(ls, l -> l.interact(p, w, h, e, hit)));

    /**
     * Fabric types hit as EntityHitResult, not Object.
     */
    InteractionResult interact(Player player, Level world, InteractionHand hand, Entity entity, Object hit);
}

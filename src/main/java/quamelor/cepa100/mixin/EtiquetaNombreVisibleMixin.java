/*
 * Makes a mob's custom name always visible once a name tag is used on it. The hook runs at each
 * return of the name tag's entity interaction. On the server, for a living target, it shows the
 * name only when the interaction succeeded.
 */
package quamelor.cepa100.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.NameTagItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NameTagItem.class)
public class EtiquetaNombreVisibleMixin {

    /**
     * RETURN runs at each return, once vanilla has handled the name tag and set the result.
     */
    @Inject(method = "interactLivingEntity", at = @At("RETURN"))
    private void extremo3$hacerVisibleAlRenombrar(
            ItemStack stack, Player player, LivingEntity targetEntity,
            InteractionHand hand,
            CallbackInfoReturnable<InteractionResult> cir
    ) {
        // Client calls and dead targets are ignored, so visibility changes only on the server.
        if (!player.level().isClientSide() && targetEntity.isAlive()) {
            // Any other result leaves the name's visibility unchanged.
            if (cir.getReturnValue() == InteractionResult.SUCCESS) {
                targetEntity.setCustomNameVisible(true);
            }
        }
    }
}

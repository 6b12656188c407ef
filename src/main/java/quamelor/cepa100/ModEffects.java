/*
 * Registers one harmful effect, extremo3:sulfur_explosion, and keeps its holder in a static field
 * that is null until register runs.
 */
package quamelor.cepa100;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public final class ModEffects {
    public static Holder<MobEffect> SULFUR_EXPLOSION;

    static void register() {
        // The empty subclass is needed because MobEffect's constructor is protected; the int is
        // the effect's RGB colour.
        SULFUR_EXPLOSION = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
                Identifier.fromNamespaceAndPath(Extremo3.MOD_ID, "sulfur_explosion"), new MobEffect(MobEffectCategory.HARMFUL, 0xE8541A) {
                });
    }
}

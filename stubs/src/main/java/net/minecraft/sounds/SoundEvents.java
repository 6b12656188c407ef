// Stand-in.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> GENERIC_EXPLODE = new Holder<>(new SoundEvent(Identifier.withDefaultNamespace("entity.generic.explode")));
}

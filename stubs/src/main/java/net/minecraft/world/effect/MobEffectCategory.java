// Plain stand-in, not the real one.
package net.minecraft.world.effect;

public enum MobEffectCategory { HARMFUL }

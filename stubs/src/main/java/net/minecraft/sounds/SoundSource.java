// Plain stand-in, not the real one.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }

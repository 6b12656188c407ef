// Plain stand-in, not the real one.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, FAIL, PASS }

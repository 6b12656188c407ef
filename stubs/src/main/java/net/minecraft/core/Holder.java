// Plain stand-in, not the real one.
package net.minecraft.core;

public record Holder<T>(T value) {
}

// Plain stand-in, not the real one.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}

// Plain stand-in, not the real one.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}

// Stand-in.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class Component {
    private String text;
    private Style style = Style.EMPTY;

    public static Component literal(String text) { Component c = new Component(); c.text = text; return c; }
    public Component withStyle(Style style) { this.style = style; return this; }
    public Component withStyle(UnaryOperator<Style> updater) { return withStyle(updater.apply(style)); }
    /**
     * Flattens the sibling into this text and drops its style, whereas Minecraft keeps the sibling
     * as a styled child.
     */
    public Component append(Component sibling) { text += sibling.getString(); return this; }
    public String getString() { return text; }
}

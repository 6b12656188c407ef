// Stand-in.
package net.minecraft.network.chat;

public record Style(TextColor getColor) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(TextColor color) { return new Style(color); }
    /**
     * Bold, and italic below, are ignored here, whereas Minecraft records both flags.
     */
    public Style withBold(Boolean bold) { return this; }
    public Style withItalic(Boolean italic) { return this; }
}

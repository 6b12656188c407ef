// Stand-in.
package net.minecraft.network.chat;

public record Style(TextColor getColor, boolean isBold, boolean isItalic) {
    public static final Style EMPTY = new Style(null, false, false);

    public Style withColor(TextColor color) { return new Style(color, isBold, isItalic); }
    public Style withBold(Boolean bold) { return new Style(getColor, bold, isItalic); }
    public Style withItalic(Boolean italic) { return new Style(getColor, isBold, italic); }
}

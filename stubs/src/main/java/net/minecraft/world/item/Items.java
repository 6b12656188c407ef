// Stand-in.
package net.minecraft.world.item;

public final class Items {
    public static final Item WOODEN_HOE = new Item();
    public static final Item STONE = new BlockItem();
    public static final Item NAME_TAG = new NameTagItem();
}

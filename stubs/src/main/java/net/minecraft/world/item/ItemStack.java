// Stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final Item item;
    private int count = 1;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    /**
     * The count can reach zero or below with no effect, whereas Minecraft then treats the stack as
     * empty.
     */
    public void shrink(int amount) { count -= amount; }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
}

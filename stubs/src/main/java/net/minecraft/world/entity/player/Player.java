// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int experienceLevel;
    private final String name;
    private final List<ItemStack> items = new ArrayList<>();

    protected Player(Level level, String name) { super(null, level); this.name = name; }
    public Component getName() { return Component.literal(name); }
    public float getMaxHealth() { return 20; }
    public float getBbHeight() { return 1.8f; }
    public boolean addItem(ItemStack stack) { return items.add(stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return items.isEmpty() ? ItemStack.EMPTY : items.get(0); }
    /**
     * Inserts ahead of the old stack instead of replacing it, and ignores the hand.
     */
    public void setItemInHand(InteractionHand hand, ItemStack stack) { items.add(0, stack); }
}

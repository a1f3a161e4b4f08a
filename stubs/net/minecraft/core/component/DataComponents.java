// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    public static final Type<ItemEnchantments> ENCHANTMENTS = new Type<>();
    public static final Type<ItemEnchantments> STORED_ENCHANTMENTS = new Type<>();
    public static final Type<Integer> MAX_STACK_SIZE = new Type<>();

    public static final class Type<T> {
    }
}

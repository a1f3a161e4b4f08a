// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static ItemStack createBook(EnchantmentInstance instance) {
        return new ItemStack("minecraft:enchanted_book", 1, Map.of(DataComponents.STORED_ENCHANTMENTS,
                new ItemEnchantments(Map.of(instance.enchantment(), instance.level()))));
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public Set<Holder<Enchantment>> keySet() {
        return levels.keySet();
    }

    /**
     * Lists only enchantment locations, dropping the levels.
     */
    @Override
    public String toString() {
        return keySet().stream().map(holder -> holder.key().location()).toList().toString();
    }
}

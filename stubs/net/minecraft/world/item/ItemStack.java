// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.component.DataComponents;

public record ItemStack(String item, int getCount, Map<DataComponents.Type<?>, Object> components) implements ItemInstance {
    public boolean isEmpty() {
        return getCount <= 0;
    }

    /**
     * Only components given at construction are seen. The game also falls back to the item's
     * default components.
     */
    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponents.Type<T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public ItemStack copyWithCount(int count) {
        return new ItemStack(item, count, components);
    }

    @Override
    public String toString() {
        return getCount + " " + item + components.values().stream().map(held -> " " + held).reduce("", String::concat);
    }
}

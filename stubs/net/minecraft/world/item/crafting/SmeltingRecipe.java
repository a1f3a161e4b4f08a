// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.Map;

import net.minecraft.world.item.ItemStack;

public record SmeltingRecipe(String result) {
    /**
     * Ignores the input and always gives a single result item with no components.
     */
    public ItemStack assemble(SingleRecipeInput input) {
        return new ItemStack(result, 1, Map.of());
    }
}

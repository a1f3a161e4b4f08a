// Stand-in for Minecraft: some of the game's smelting recipes.
package net.minecraft.world.item.crafting;

import java.util.Map;
import java.util.Optional;

import net.minecraft.server.level.ServerLevel;

public class RecipeManager {
    private static final Map<String, String> SMELTING = Map.of("minecraft:raw_iron", "minecraft:iron_ingot",
            "minecraft:raw_gold", "minecraft:gold_ingot", "minecraft:raw_copper", "minecraft:copper_ingot",
            "minecraft:cobblestone", "minecraft:stone", "minecraft:sand", "minecraft:glass");

    /**
     * The type and level arguments are ignored, and only the fixed map's inputs match.
     */
    public Optional<RecipeHolder<SmeltingRecipe>> getRecipeFor(RecipeType<SmeltingRecipe> type, SingleRecipeInput input, ServerLevel level) {
        return Optional.ofNullable(SMELTING.get(input.item().item())).map(result -> new RecipeHolder<>(new SmeltingRecipe(result)));
    }
}

// Stand-in for Fabric API.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public record FabricCreativeModeTabOutput(CreativeModeTab.ItemDisplayParameters getContext, List<ItemStack> entries) {
    /**
     * Appends only to this list, while the game's output also puts the stack on the search tab by
     * default.
     */
    public void accept(ItemStack stack) {
        entries.add(stack);
    }
}

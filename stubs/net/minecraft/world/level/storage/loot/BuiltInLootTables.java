// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class BuiltInLootTables {
    /**
     * Only these chest tables are defined, while the game lists many more.
     */
    public static final ResourceKey<LootTable> NETHER_BRIDGE = chest("nether_bridge"), BASTION_TREASURE = chest("bastion_treasure"),
            BASTION_OTHER = chest("bastion_other"), BASTION_BRIDGE = chest("bastion_bridge"),
            BASTION_HOGLIN_STABLE = chest("bastion_hoglin_stable"), ANCIENT_CITY = chest("ancient_city"),
            ANCIENT_CITY_ICE_BOX = chest("ancient_city_ice_box"), SIMPLE_DUNGEON = chest("simple_dungeon"),
            ABANDONED_MINESHAFT = chest("abandoned_mineshaft");

    private static ResourceKey<LootTable> chest(String name) {
        return ResourceKey.create(Registries.LOOT_TABLE, Identifier.parse("chests/" + name));
    }
}

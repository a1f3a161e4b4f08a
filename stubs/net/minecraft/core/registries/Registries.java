// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registries {
    public static final ResourceKey<?> ENCHANTMENT = new ResourceKey<>(Identifier.parse("root"), Identifier.parse("enchantment"));
    public static final ResourceKey<?> LOOT_TABLE = new ResourceKey<>(Identifier.parse("root"), Identifier.parse("loot_table"));
}

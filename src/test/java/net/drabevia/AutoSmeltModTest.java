/*
 * Loads the mod through the Main stub and checks three behaviours. The ingredients tab gets one
 * auto-smelt book. Chest tables gain that book only when the roll is under the table's chance, and
 * a mob table gets nothing. Mined drops are smelted unless Silk Touch is on the tool or the block
 * is broken by hand.
 */
package net.drabevia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AutoSmeltModTest {
    /**
     * Expected text of a one-item list: ItemStack prints the count, then the item id, then each
     * component, and the stored enchantments print as their ids.
     */
    private static final String BOOK = "[1 minecraft:enchanted_book [autosmelt:auto_smelt]]";

    /**
     * This must run before any test, since drop and run use the level and the listeners that
     * loading registers.
     */
    @BeforeAll
    static void loadMods() throws Exception {
        Main.loadMods();
    }

    // Two rolls into one drops list, with nextFloat() 0.2: below the 0.25 and 0.35 chances, not below 0.15.
    private static String rollTwice(String table) {
        Random random = new Random() {
            @Override
            public float nextFloat() {
                return 0.2f;
            }
        };
        // The inner call rolls into a fresh list, and the outer call rolls again into that same
        // list. Getting BOOK back means a list that already holds the book gains no second one.
        return Main.drop(table, random, Map.of(), Main.drop(table, random, Map.of(), new ArrayList<>())).toString();
    }

    @Test
    void ingredientsTabHoldsOneAutoSmeltBook() {
        assertEquals(BOOK, Main.run("tab").toString());
    }

    @Test
    void chestGetsOneBookOnlyBelowTheTablesChance() {
        assertEquals(BOOK, rollTwice("minecraft:chests/nether_bridge"));
        assertEquals(BOOK, rollTwice("minecraft:chests/bastion_treasure"));
        assertEquals("[]", rollTwice("minecraft:chests/simple_dungeon"));
        // A mob table gets nothing, even at a roll that passes the chest chances.
        assertEquals("[]", rollTwice("minecraft:entities/zombie"));
    }

    @Test
    void autoSmeltSmeltsDropsUnlessSilkTouchOrByHand() {
        // 70 raw iron smelts to 70 iron ingots, split into 64 and 6. Dirt has no smelting recipe
        // in RecipeManager's map, so it is kept as it is.
        assertEquals("[64 minecraft:iron_ingot, 6 minecraft:iron_ingot, 1 minecraft:dirt]",
                Main.run("mine", "autosmelt:auto_smelt", "minecraft:raw_iron*70", "minecraft:dirt").toString());
        assertEquals("[70 minecraft:raw_iron]", Main.run("mine", "autosmelt:auto_smelt,minecraft:silk_touch", "minecraft:raw_iron*70").toString());
        assertEquals("[70 minecraft:raw_iron]", Main.run("mine", "hand", "minecraft:raw_iron*70").toString());
    }
}

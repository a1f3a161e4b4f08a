package net.drabevia;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point that hooks loot-table drops and the creative tab; all behaviour hangs off the two
 * registrations in onInitialize.
 */
public class AutoSmeltMod implements ModInitializer {
    public static final String MOD_ID = "autosmelt";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Key of the data-driven Auto Smelt enchantment
    public static final ResourceKey<Enchantment> AUTO_SMELT_KEY = ResourceKey.create(
            Registries.ENCHANTMENT,
            Identifier.fromNamespaceAndPath(MOD_ID, "auto_smelt")
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Auto Smelt Enchantment for Minecraft 26.2");

        // 1. Loot Injection Listener (Dungeons, Bastions, Ancient Cities, Nether Forts)
        LootTableEvents.MODIFY_DROPS.register((table, context, drops) -> {
            // If no block state is present, this is a chest/container loot roll
            // (doesn't have BLOCK_STATE param in loot context) or a mob drop roll
            if (!context.hasParameter(LootContextParams.BLOCK_STATE)) {
                // Mob drops also land here, but they get no book unless their table matches one of
                // the listed chest tables.
                handleChestLoot(table, context, drops);
                return;
            }

            // If block state exists, this is a block mining drop
            handleBlockDrops(context, drops);
        });

        // 2. Add the enchanted book to the Ingredients creative tab
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register(AutoSmeltMod::addEnchantedBook);
    }

    private static void addEnchantedBook(FabricCreativeModeTabOutput output) {
        // The enchantment comes from data, so if it is absent from the registry the tab silently
        // gets no book.
        output.getContext().holders().lookup(Registries.ENCHANTMENT).ifPresent(lookup -> {
            lookup.get(AUTO_SMELT_KEY).ifPresent(holder -> {
                ItemStack book = EnchantmentHelper.createBook(new EnchantmentInstance(holder, 1));
                output.accept(book);
            });
        });
    }

    /**
     * Adds at most one level-1 Auto Smelt book to a matching structure chest roll.
     */
    private static void handleChestLoot(Holder<LootTable> table, LootContext context, List<ItemStack> drops) {
        // Zero means an unlisted table never gets a book, and no random value is drawn for it.
        float chance = 0.0f;

        // Apply rolling structure chances based on the selected loot chest table
        if (table.is(BuiltInLootTables.NETHER_BRIDGE)) {
            chance = 0.25f; // 25% Nether Fortress treasure chests
        } else if (table.is(BuiltInLootTables.BASTION_TREASURE)) {
            chance = 0.35f; // 35% Bastion Remnant treasure rooms
        } else if (table.is(BuiltInLootTables.BASTION_OTHER) || 
                   table.is(BuiltInLootTables.BASTION_BRIDGE) ||
                   table.is(BuiltInLootTables.BASTION_HOGLIN_STABLE)) {
            chance = 0.20f; // 20% Bastion Remnant general structures
        } else if (table.is(BuiltInLootTables.ANCIENT_CITY) || 
                   table.is(BuiltInLootTables.ANCIENT_CITY_ICE_BOX)) {
            chance = 0.25f; // 25% Ancient City Deep Dark chests
        } else if (table.is(BuiltInLootTables.SIMPLE_DUNGEON) ||
                   table.is(BuiltInLootTables.ABANDONED_MINESHAFT)) {
            chance = 0.15f; // 15% standard dungeons and abandoned mineshafts
        }

        // nextFloat is in [0, 1), so a chance of 0.25 adds a book on about one roll in four.
        if (chance > 0.0f && context.getRandom().nextFloat() < chance) {
            // Validate if the drops list already contains our enchantment book to prevent duplication
            for (ItemStack item : drops) {
                ItemEnchantments stored = item.getOrDefault(
                        DataComponents.STORED_ENCHANTMENTS,
                        ItemEnchantments.EMPTY
                );
                for (Holder<Enchantment> ench : stored.keySet()) {
                    if (ench.is(AUTO_SMELT_KEY)) {
                        return;
                    }
                }
            }

            ServerLevel level = context.getLevel();
            // Without a level the enchantment cannot be looked up, so the roll yields nothing.
            if (level != null) {
                level.registryAccess().lookup(Registries.ENCHANTMENT).ifPresent(lookup -> {
                    lookup.get(AUTO_SMELT_KEY).ifPresent(holder -> {
                        drops.add(EnchantmentHelper.createBook(new EnchantmentInstance(holder, 1)));
                    });
                });
            }
        }
    }

    /**
     * Replaces each smeltable drop with its smelting result when the tool has Auto Smelt and lacks
     * Silk Touch.
     */
    private static void handleBlockDrops(LootContext context, List<ItemStack> drops) {
        // Retrieve the tool used to mine the block
        ItemInstance toolInstance = context.getOptional(LootContextParams.TOOL);
        // A missing or empty tool, such as mining by hand, leaves drops unchanged.
        if (!(toolInstance instanceof ItemStack tool) || tool.isEmpty()) {
            return;
        }

        // Check tool enchantments for Auto Smelt level presence
        ItemEnchantments enchantments = tool.getOrDefault(
                DataComponents.ENCHANTMENTS,
                ItemEnchantments.EMPTY
        );

        boolean hasAutoSmelt = false;
        boolean hasSilkTouch = false;

        // No early break, so both flags are set regardless of enchantment order.
        for (Holder<Enchantment> holder : enchantments.keySet()) {
            if (holder.is(AUTO_SMELT_KEY)) {
                hasAutoSmelt = true;
            }
            if (holder.is(Enchantments.SILK_TOUCH)) {
                hasSilkTouch = true;
            }
        }

        // Only smelt with Auto Smelt; Silk Touch takes precedence
        if (!hasAutoSmelt || hasSilkTouch) {
            // With Silk Touch the block drops itself unsmelted.
            return;
        }

        ServerLevel level = context.getLevel();
        if (level == null) {
            return;
        }

        RecipeManager recipeManager = level.recipeAccess();

        // Results go into a separate list because drops cannot be changed while it is being
        // iterated.
        List<ItemStack> newDrops = new ArrayList<>();
        boolean modified = false;

        for (ItemStack drop : drops) {
            // Empty stacks are left out of newDrops, so they vanish only when some other drop was
            // smelted.
            if (drop.isEmpty()) {
                continue;
            }

            // Look up a vanilla smelting recipe for the drop
            Optional<RecipeHolder<SmeltingRecipe>> recipeOpt = recipeManager.getRecipeFor(
                    RecipeType.SMELTING,
                    new SingleRecipeInput(drop),
                    level
            );

            if (recipeOpt.isPresent()) {
                SmeltingRecipe recipe = recipeOpt.get().value();
                ItemStack singleResult = recipe.assemble(new SingleRecipeInput(drop));

                if (!singleResult.isEmpty()) {
                    modified = true;
                    // Calculate total output count: base count * recipe output count
                    int totalCount = drop.getCount() * singleResult.getCount();

                    // Split into stacks respecting the result's max stack size (usually 64 or 1)
                    int maxStack = singleResult.getOrDefault(DataComponents.MAX_STACK_SIZE, 64);
                    while (totalCount > 0) {
                        int toAdd = Math.min(totalCount, maxStack);
                        newDrops.add(singleResult.copyWithCount(toAdd));
                        totalCount -= toAdd;
                    }
                    // Skips re-adding the raw drop, which the smelted stacks replace.
                    continue;
                }
            }

            // Keep original item drop if smelting is unsupported
            newDrops.add(drop);
        }

        // Cleared and refilled in place so the caller's list holds the new drops; effects play
        // only if something was smelted.
        if (modified) {
            drops.clear();
            drops.addAll(newDrops);

            // Render flame particles/sizzle sounds on loot smelting transformation
            Vec3 origin = context.getOptional(LootContextParams.ORIGIN);
            // With no origin the drops are still smelted, just without particles or sound.
            if (origin != null) {
                // Spawn particle burst sequence directly in level
                level.sendParticles(
                        ParticleTypes.SMALL_FLAME,
                        origin.x, origin.y + 0.3, origin.z,
                        8,  // Particle count
                        0.25, 0.25, 0.25, // Offset bound volume
                        0.04 // Velocity
                );
                level.sendParticles(
                        ParticleTypes.SMOKE,
                        origin.x, origin.y + 0.3, origin.z,
                        4,
                        0.15, 0.15, 0.15,
                        0.02
                );

                // Play sizzle sound
                level.playSound(
                        null,
                        origin.x, origin.y, origin.z,
                        SoundEvents.FIRECHARGE_USE,
                        SoundSource.BLOCKS,
                        0.35f, // Volume
                        1.8f   // High pitch
                );
            }
        }
    }
}

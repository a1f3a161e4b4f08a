// Stand-in for Minecraft's server start, doing Fabric Loader's part; then runs one command.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class Main {
    private static ServerLevel level;

    public static void main(String[] args) throws Exception {
        loadMods();
        run(args).forEach(System.out::println);
    }

    public static void loadMods() throws Exception {
        level = new ServerLevel();
        // Only the main entrypoint list is read, and each entry must be a class with a public
        // no-argument constructor. Fabric Loader also accepts field and method references.
        try (InputStreamReader json = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
    }

    public static List<?> run(String... args) {
        List<ItemStack> drops = new ArrayList<>();
        if (args[0].equals("tab")) {
            FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput(new CreativeModeTab.ItemDisplayParameters(level), drops);
            CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).listeners.forEach(listener -> listener.modifyOutput(output));
            return drops;
        }
        if (args[0].equals("chest")) {
            return Stream.generate(() -> drop(args[1], new Random(), Map.of(), new ArrayList<>())).limit(args.length > 2 ? Integer.parseInt(args[2]) : 1).toList();
        }
        Map<LootContextParams.Key<?>, Object> parameters = new HashMap<>(Map.of(LootContextParams.BLOCK_STATE, "minecraft:stone",
                LootContextParams.ORIGIN, new Vec3(0.5, 64, 0.5)));
        // Breaking by hand leaves TOOL unset, while the game passes the held stack even when it is
        // empty.
        if (!args[1].equals("hand")) {
            ItemEnchantments held = new ItemEnchantments(new HashMap<>());
            for (String id : args[1].split(",")) {
                held.levels().put(level.get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(id)))
                        .orElseThrow(() -> new IllegalArgumentException("unknown enchantment: " + id)), 1);
            }
            parameters.put(LootContextParams.TOOL, new ItemStack("minecraft:diamond_pickaxe", 1, Map.of(DataComponents.ENCHANTMENTS, held)));
        }
        for (int i = 2; i < args.length; i++) {
            String[] stack = (args[i] + "*1").split("\\*");
            drops.add(new ItemStack(stack[0], Integer.parseInt(stack[1]), Map.of()));
        }
        // This always uses the stone table, and nothing is rolled from it, so drops holds just the
        // given items. The game rolls the broken block's table first.
        return drop("minecraft:blocks/stone", new Random(), parameters, drops);
    }

    public static List<ItemStack> drop(String table, Random random, Map<LootContextParams.Key<?>, Object> parameters, List<ItemStack> drops) {
        Holder<LootTable> holder = new Holder<>(ResourceKey.create(Registries.LOOT_TABLE, Identifier.parse(table)));
        LootContext context = new LootContext(level, random, parameters);
        LootTableEvents.MODIFY_DROPS.listeners.forEach(listener -> listener.modifyLootTableDrops(holder, context, drops));
        return drops;
    }
}

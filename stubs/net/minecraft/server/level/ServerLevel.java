// Stand-in for Minecraft: registry, recipes, and effects printed.
package net.minecraft.server.level;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;

public class ServerLevel {
    /**
     * Silk Touch is the only built-in entry here, while the game's registry holds every vanilla
     * enchantment.
     */
    private final Set<String> enchantments = new HashSet<>(Set.of("minecraft:silk_touch"));

    // Holds Silk Touch and each data/<namespace>/enchantment/<path>.json in the class path's folders.
    public ServerLevel() throws Exception {
        for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
            Path data = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(data)) {
                files.map(file -> data.relativize(file).toString()).filter(path -> path.matches("[^/]+/enchantment/[^/]+\\.json"))
                        .forEach(path -> enchantments.add(path.replaceFirst("/enchantment/(.+)\\.json", ":$1")));
            }
        }
    }

    public ServerLevel registryAccess() {
        return this;
    }

    public Optional<ServerLevel> lookup(ResourceKey<?> registry) {
        return Optional.of(this);
    }

    public Optional<Holder<Enchantment>> get(ResourceKey<Enchantment> key) {
        return Optional.of(new Holder<>(key)).filter(holder -> enchantments.contains(key.location().toString()));
    }

    public RecipeManager recipeAccess() {
        return new RecipeManager();
    }

    public void sendParticles(String id, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only prints a line, where the game sends the particles to nearby players.
        System.out.println("particle " + id + " x" + count + " at " + x + " " + y + " " + z);
    }

    public void playSound(Object player, double x, double y, double z, String id, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + id + " at " + x + " " + y + " " + z);
    }
}

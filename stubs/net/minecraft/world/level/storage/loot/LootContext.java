// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.Map;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Takes java.util.Random, where the game's context hands out a RandomSource.
 */
public record LootContext(ServerLevel getLevel, Random getRandom, Map<LootContextParams.Key<?>, Object> parameters) {
    public boolean hasParameter(LootContextParams.Key<?> key) {
        return parameters.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOptional(LootContextParams.Key<T> key) {
        return (T) parameters.get(key);
    }
}

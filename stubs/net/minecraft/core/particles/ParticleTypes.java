// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * These are plain id strings, where the game uses particle type objects.
     */
    public static final String SMALL_FLAME = "minecraft:small_flame";
    public static final String SMOKE = "minecraft:smoke";
}

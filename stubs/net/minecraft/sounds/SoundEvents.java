// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * This is a plain id string, where the game's field holds a sound event.
     */
    public static final String FIRECHARGE_USE = "minecraft:item.firecharge.use";
}

// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    /**
     * Typed as String here, while Minecraft's key carries a BlockState.
     */
    public static final Key<String> BLOCK_STATE = new Key<>();
    public static final Key<ItemInstance> TOOL = new Key<>();
    public static final Key<Vec3> ORIGIN = new Key<>();

    public static final class Key<T> {
    }
}

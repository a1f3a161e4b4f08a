// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;

public class CreativeModeTab {
    public final Event<CreativeModeTabEvents.ModifyOutput> modifyOutput = new Event<>();

    public record ItemDisplayParameters(ServerLevel holders) {
    }
}

// Stand-in for Fabric API.
package net.fabricmc.fabric.api.creativetab.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.item.CreativeModeTab;

public class CreativeModeTabEvents {
    public static Event<ModifyOutput> modifyOutputEvent(CreativeModeTab tab) {
        return tab.modifyOutput;
    }

    public interface ModifyOutput {
        void modifyOutput(FabricCreativeModeTabOutput output);
    }
}

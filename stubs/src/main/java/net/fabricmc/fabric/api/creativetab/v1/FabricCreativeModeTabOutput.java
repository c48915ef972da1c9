// Stand-in for Fabric API's FabricCreativeModeTabOutput, not the real one.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class FabricCreativeModeTabOutput implements CreativeModeTab.Output {
    private final List<ItemStack> displayStacks;

    public FabricCreativeModeTabOutput(List<ItemStack> displayStacks) {
        this.displayStacks = displayStacks;
    }

    /**
     * This stub fills the display list only; Fabric API also fills search-tab stacks.
     */
    @Override
    public void accept(ItemStack stack) {
        displayStacks.add(stack);
    }
}

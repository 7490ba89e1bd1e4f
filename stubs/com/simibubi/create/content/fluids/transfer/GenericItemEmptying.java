// Stand-in: host mod item emptying.
package com.simibubi.create.content.fluids.transfer;

import net.createmod.catnip.data.Pair;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

public class GenericItemEmptying
{
    public static boolean canItemBeEmptied(Object level, ItemStack stack) { return emptyItem(level, stack, true) != null; }

    public static Pair<FluidStack, ItemStack> emptyItem(Object level, ItemStack stack, boolean simulate)
    {
        stack.setCount(stack.getCount() - (simulate ? 0 : 1));
        return switch (stack.item)
        {
            // Only these two names yield fluid, at fixed amounts, where Create looks items up in
            // its recipes and fluid handlers.
            case "honey_bottle" -> new Pair<>(new FluidStack("honey", 250), new ItemStack("glass_bottle", 1));
            case "snowball" -> new Pair<>(new FluidStack("water", 100), ItemStack.EMPTY);
            default -> null;
        };
    }
}

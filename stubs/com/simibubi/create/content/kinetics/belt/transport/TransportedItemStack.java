// Stand-in: host mod belt item.
package com.simibubi.create.content.kinetics.belt.transport;

import net.minecraft.world.item.ItemStack;

public class TransportedItemStack
{
    public ItemStack stack;
    public float beltPosition, sideOffset, prevBeltPosition, prevSideOffset;

    public TransportedItemStack(ItemStack stack) { this.stack = stack; }

    /**
     * Copies only the four position fields, while Create's class has and copies more state.
     */
    public TransportedItemStack copy()
    {
        TransportedItemStack copy = new TransportedItemStack(stack.copy());
        copy.beltPosition = beltPosition;
        copy.sideOffset = sideOffset;
        copy.prevBeltPosition = prevBeltPosition;
        copy.prevSideOffset = prevSideOffset;
        return copy;
    }
}

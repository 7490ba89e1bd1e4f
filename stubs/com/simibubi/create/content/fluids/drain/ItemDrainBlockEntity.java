// Stand-in: host mod item drain, the mixin target.
package com.simibubi.create.content.fluids.drain;

import com.simibubi.create.content.fluids.transfer.GenericItemEmptying;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public class ItemDrainBlockEntity extends SmartBlockEntity
{
    public TransportedItemStack heldItem;
    protected int processingTicks;
    public SmartFluidTankBehaviour internalTank;

    /**
     * Takes no type, position or state and passes nulls up, where Create's constructor takes all
     * three.
     */
    public ItemDrainBlockEntity() { super(null, null, null); }
    public ItemStack getHeldItemStack() { return heldItem == null ? ItemStack.EMPTY : heldItem.stack; }
    /**
     * Drops the side, which Create keeps along with the held item.
     */
    public void setHeldItem(TransportedItemStack heldItem, Direction side) { this.heldItem = heldItem; }

    public void addBehaviours(List<BlockEntityBehaviour> behaviours)
    {
        behaviours.add(internalTank = SmartFluidTankBehaviour.single(this, 1500).allowExtraction().forbidInsertion());
    }

    // The mixin takes both over.
    public ItemStack tryInsertingFromSide(TransportedItemStack stack, Direction side, boolean simulate) { return stack.stack; }
    protected boolean continueProcessing() { return false; }

    public void tick()
    {
        if (processingTicks > 0)
        {
            processingTicks = continueProcessing() ? processingTicks - 1 : 0;
        }
        else if (heldItem != null && GenericItemEmptying.canItemBeEmptied(level, heldItem.stack))
        {
            processingTicks = 20;
        }
    }
}

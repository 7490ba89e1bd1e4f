// Stand-in: host mod tank of one fluid.
package com.simibubi.create.foundation.blockEntity.behaviour.fluid;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class SmartFluidTankBehaviour extends BlockEntityBehaviour
{
    private final int capacity;
    private FluidStack fluid = new FluidStack("empty", 0);
    private boolean insertion;

    private SmartFluidTankBehaviour(int capacity) { this.capacity = capacity; }
    /**
     * Ignores the block entity, which Create ties the tank to.
     */
    public static SmartFluidTankBehaviour single(Object be, int capacity) { return new SmartFluidTankBehaviour(capacity); }
    public SmartFluidTankBehaviour allowExtraction() { return this; }
    public SmartFluidTankBehaviour allowInsertion() { insertion = true; return this; }
    public SmartFluidTankBehaviour forbidInsertion() { insertion = false; return this; }
    public String toString() { return fluid + "/" + capacity; }

    public IFluidHandler getPrimaryHandler()
    {
        // Supports fill only, where Create's handler can also drain and report its tanks.
        return (resource, action) ->
        {
            boolean other = fluid.getAmount() > 0 && !fluid.fluid.equals(resource.fluid);
            int filled = insertion && !other ? Math.min(resource.getAmount(), capacity - fluid.getAmount()) : 0;
            if (filled > 0 && action == IFluidHandler.FluidAction.EXECUTE)
            {
                fluid = new FluidStack(resource.fluid, fluid.getAmount() + filled);
            }
            return filled;
        };
    }
}

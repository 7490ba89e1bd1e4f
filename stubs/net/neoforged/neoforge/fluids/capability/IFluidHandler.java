// Stand-in: loader fluid handler.
package net.neoforged.neoforge.fluids.capability;

import net.neoforged.neoforge.fluids.FluidStack;

public interface IFluidHandler
{
    /**
     * Only fill exists here.
     */
    int fill(FluidStack resource, FluidAction action);

    enum FluidAction { EXECUTE, SIMULATE }
}

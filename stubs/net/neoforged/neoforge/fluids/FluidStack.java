// Stand-in: loader fluid stack, in mB.
package net.neoforged.neoforge.fluids;

public class FluidStack
{
    /**
     * A name here, where NeoForge's stack holds a Fluid.
     */
    public final String fluid;
    private int amount;

    public FluidStack(String fluid, int amount) { this.fluid = fluid; this.amount = amount; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public FluidStack copy() { return new FluidStack(fluid, amount); }
    public String toString() { return amount + " mB " + fluid; }
}

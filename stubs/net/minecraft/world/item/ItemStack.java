// Stand-in: game item stack.
package net.minecraft.world.item;

public class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack("air", 0);
    public final String item;
    private int count;

    public ItemStack(String item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return count <= 0; }
    public ItemStack copy() { return new ItemStack(item, count); }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    /**
     * Empty stacks print as nothing, where Minecraft prints the count and item.
     */
    public String toString() { return isEmpty() ? "nothing" : count + " " + item; }
}

// Stand-in for the Minecraft 1.2.5 server: one slot of a container, shown at x, y.
package net.minecraft.server;

public class Slot {

    public final IInventory inventory;
    public final int index, x, y;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    /** Whether the stack may go into this slot. */
    public boolean isAllowed(ItemStack stack) {
        return true;
    }
}

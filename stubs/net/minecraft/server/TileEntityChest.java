// Stand-in for the Minecraft 1.2.5 server: a chest's 27 slots.
package net.minecraft.server;

/**
 * Twenty-seven chest slots kept in a plain array and read or written by slot index.
 */
public class TileEntityChest extends TileEntity implements IInventory {

    private final ItemStack[] items = new ItemStack[27];

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public String getName() {
        return "Chest";
    }
}

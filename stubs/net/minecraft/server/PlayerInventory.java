// Stand-in for the Minecraft 1.2.5 server: a player's hotbar.
package net.minecraft.server;

public class PlayerInventory implements IInventory {

    public final EntityHuman player;
    public int itemInHandIndex = 0;
    /**
     * Nine slots only; the game's player inventory has 36 slots plus 4 armour slots.
     */
    private final ItemStack[] items = new ItemStack[9];

    public PlayerInventory(EntityHuman player) {
        this.player = player;
    }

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
        return "Inventory";
    }
}

// Stand-in for the Minecraft 1.2.5 server: an inventory of numbered slots.
package net.minecraft.server;

public interface IInventory {

    int getSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    String getName();
}

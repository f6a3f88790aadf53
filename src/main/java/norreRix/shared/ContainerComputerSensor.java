/*
 * Builds the inventory screen for a computer sensor. It places tile slot 0 at (36, 186) through
 * SlotComputerSensor and tile slot 1 at (10, 186) through SlotComputerTransmitter. The player's
 * first nine inventory slots follow in a row at y 220, starting at x 48 and spaced 18 apart. b
 * accepts every player, and a returns null for any index.
 */
package norreRix.shared;

import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.Slot;

public class ContainerComputerSensor extends Container {

    private IInventory inventory;
    private EntityHuman human;
    
    public ContainerComputerSensor(TileEntityComputerSensor entitySensor, PlayerInventory playerInventory)
    {
        a(new SlotComputerSensor(entitySensor, 0, 36, 186));
        a(new SlotComputerTransmitter(entitySensor, 1, 10, 186));

        for(int i = 0; i < 9; i++)
        {
            a(new Slot(playerInventory, i, 48 + i * 18, 220));
        }

        inventory = playerInventory.player.inventory;
        human = playerInventory.player;
    }

    private boolean validItem(ItemStack itemStack) {
      return true;
    }

    @Override
    public boolean b(EntityHuman entityhuman)
    {
        return true;
    }

    @Override
    public ItemStack a(int i)
    {
        return null;
    }

    public IInventory getInventory() {
        return inventory;
    }

    public EntityHuman getPlayer() {
        return human;
    }
}

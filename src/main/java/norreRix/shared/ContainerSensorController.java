/*
 * Builds the controller's screen: one slot that takes only transmitter cards, bound to the
 * controller's single inventory slot, then the player's first nine inventory slots in one row, ten
 * slots in all.
 */
package norreRix.shared;

import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.Slot;

public class ContainerSensorController extends Container {

    public ContainerSensorController(TileEntitySensorController controller, PlayerInventory playerInventory)
    {
        // Slot 0 holds the transmitter card, laid out as in ContainerComputerSensor.
        a(new SlotComputerTransmitter(controller, 0, 10, 186));

        for(int i = 0; i < 9; i++)
        {
            a(new Slot(playerInventory, i, 48 + i * 18, 220));
        }
    }

    @Override
    public boolean b(EntityHuman entityhuman)
    {
        return true;
    }
}

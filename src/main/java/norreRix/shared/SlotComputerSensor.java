/*
 * Restricts a slot to sensor card items by comparing item ids only, so a card of any type is
 * accepted.
 */
package norreRix.shared;

import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.Slot;
import net.minecraft.server.mod_ccSensors;

/**
 * Takes only sensor cards.
 */
public class SlotComputerSensor extends Slot {

    public SlotComputerSensor(IInventory inventory, int index, int x, int y)
    {
        super(inventory, index, x, y);
    }

    public boolean isAllowed(ItemStack stack)
    {
        return stack.id == mod_ccSensors.ComputerSensorCard.id;
    }
}

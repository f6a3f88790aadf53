package norreRix.shared;

import norreRix.SensorCardMgr;
import norreRix.api.sensorCardData;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

/**
 * Sensor card: its data is the card type registered with SensorCardMgr.
 */
public class ItemSensorCard extends Item {

    public ItemSensorCard(int id)
    {
        super(id);
        a("sensorcard");
    }

    public String a(ItemStack stack)
    {
        // A data value with no registered card falls back to the item's own name.
        sensorCardData card = SensorCardMgr.getSensorCard(stack.getData());
        return card != null ? card.getName() : getName();
    }

    /**
     * Used on a block, the card's module may take that block as its target.
     */
    public boolean interactWith(ItemStack stack, EntityHuman player, World world, int x, int y, int z, int side)
    {
        sensorCardData card = SensorCardMgr.getSensorCard(stack.getData());
        // A card type that is not registered refuses the use. Otherwise the module's onUse
        // decides.
        return card != null && card.getCardModule().onUse(stack, player, world, x, y, z, side);
    }
}

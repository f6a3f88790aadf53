package norreRix.shared;

import java.util.HashMap;
import java.util.Map;

import norreRix.shared.network.GlobalNetworkGrid;
import norreRix.shared.network.WiFiSensorNet;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntity;

/**
 * The sensor controller: slot 0 holds the transmitter card. It is the provider of its channel,
 * and maps the sensors on it.
 */
public class TileEntitySensorController extends TileEntity implements IInventory
{
    /**
     * A single slot, index 0.
     */
    private ItemStack[] inventory = new ItemStack[1];

    /**
     * -1 until a channel is given. A controller that finds no free channel keeps -1.
     */
    public double channelFreq = -1;
    public EntityHuman owner;
    public Map sensors = new HashMap();

    public void setOwner(EntityHuman player)
    {
        owner = player;
    }

    private WiFiSensorNet getNet()
    {
        return GlobalNetworkGrid.getWifiSensorGrid(world, Config.MAX_PUBLIC_CHANNELS, Config.MAX_PRIVATE_CHANNELS);
    }

    /**
     * Leaves the old channel and provides the given one; a negative frequency asks for a free one.
     */
    public void registerFreq(int freq)
    {
        // The old channel is left first, so the controller provides at most one channel.
        unregisterFreq();
        // The network's answer is what is kept, and it may differ from freq. The first controller
        // asking for a free channel gets 1.
        channelFreq = getNet().addProvider(this, freq);
    }

    public void unregisterFreq()
    {
        getNet().removeProvider(this, channelFreq);
    }

    /**
     * The sensors on this channel, keyed by their position "x,y,z".
     */
    public Map buildSensorsMap()
    {
        // A new map each call, so a map returned earlier is not changed. Sensors at the same
        // position would share one key, for example "0,64,0".
        sensors = new HashMap();
        for (TileEntity sensor : getNet().getClientsForCFreq(channelFreq))
        {
            sensors.put(sensor.x + "," + sensor.y + "," + sensor.z, sensor);
        }
        return sensors;
    }

    public int getSize()
    {
        return inventory.length;
    }

    public ItemStack getItem(int i)
    {
        return inventory[i];
    }

    public void setItem(int i, ItemStack itemstack)
    {
        inventory[i] = itemstack;
    }

    public String getName()
    {
        return "Sensor Controller";
    }
}

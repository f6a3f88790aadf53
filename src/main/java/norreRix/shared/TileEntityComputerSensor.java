package norreRix.shared;

import norreRix.SensorCardMgr;
import norreRix.api.ISensorCardModule;
import norreRix.api.sensorCardData;
import norreRix.shared.network.GlobalNetworkGrid;
import norreRix.shared.network.WiFiSensorNet;

import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntity;

/**
 * The computer sensor: slot 0 holds the sensor card, slot 1 the transmitter card. It is a client
 * of the channel its transmitter card is tuned to.
 */
public class TileEntityComputerSensor extends TileEntity implements IInventory
{
    /**
     * Index 0 is the sensor card and index 1 the transmitter card.
     */
    private ItemStack[] inventory = new ItemStack[2];

    /**
     * -1 until tuned. The network's answer is stored as a double, so frequency 5 reads back as
     * 5.0.
     */
    public double channelFreq = -1;
    public ItemWiFiTransmitter wifiCard;
    public int operationMode = 0;
    public Object[] lastReading;
    public String owner;

    private ISensorCardModule activeSensor;

    public void setOwner(String name)
    {
        owner = name;
    }

    private WiFiSensorNet getNet()
    {
        return GlobalNetworkGrid.getWifiSensorGrid(world, Config.MAX_PUBLIC_CHANNELS, Config.MAX_PRIVATE_CHANNELS);
    }

    /**
     * Tunes to the card's frequency and joins that channel.
     */
    public void updateChannelFreq(boolean flag, ItemStack card)
    {
        // The old channel is left first, so the sensor is a client of at most one channel.
        unregisterFreq();
        channelFreq = getNet().addClient(this, card.getData());
    }

    /**
     * The card's type selects the active sensor module.
     */
    public void updateActiveSensor(boolean flag, ItemStack card)
    {
        // An unregistered type clears the module. Updates then stop changing lastReading.
        sensorCardData data = SensorCardMgr.getSensorCard(card.getData());
        activeSensor = data != null ? data.getCardModule() : null;
    }

    public void unregisterFreq()
    {
        getNet().removeClient(this, channelFreq);
    }

    /**
     * Each update takes the active module's reading 0 here.
     */
    public void updateEntity()
    {
        // Without a module, lastReading keeps its previous value, which is null before the first
        // reading.
        if (activeSensor != null)
        {
            // This runs on every update, always for reading 0 and with no arguments.
            lastReading = activeSensor.getReading(world, x, y, z, 0, null);
        }
    }

    public int getSize()
    {
        return inventory.length;
    }

    public ItemStack getItem(int i)
    {
        // An index outside 0 and 1 throws.
        return inventory[i];
    }

    public void setItem(int i, ItemStack itemstack)
    {
        inventory[i] = itemstack;
    }

    public String getName()
    {
        return "Computer Sensor";
    }
}

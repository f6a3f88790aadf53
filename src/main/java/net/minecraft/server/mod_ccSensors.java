/*
 * Sets up the mod when the host calls load. It reads the config and registers the sensor block
 * with its item, the two card items, both tile entities, the channel grid and the two built-in
 * sensor cards. It also acts as the GUI handler, turning a screen id and a clicked position into
 * the matching container. The static fields hold the registered block and items, so slots, tiles
 * and tests can compare item ids against them.
 */
package net.minecraft.server;

import forge.IGuiHandler;
import forge.MinecraftForge;

import java.io.File;

import norreRix.api.CardAPI;
import norreRix.api.sensorCardData;
import norreRix.shared.BlockSensor;
import norreRix.shared.Config;
import norreRix.shared.ContainerComputerSensor;
import norreRix.shared.ContainerSensorController;
import norreRix.shared.ItemComputerSensorBlock;
import norreRix.shared.ItemSensorCard;
import norreRix.shared.ItemWiFiTransmitter;
import norreRix.shared.TileEntityComputerSensor;
import norreRix.shared.TileEntitySensorController;
import norreRix.shared.network.GlobalNetworkGrid;
import norreRix.shared.sensorModules.SensorModule_IC2;
import norreRix.shared.sensorModules.SensorModule_INV;

/**
 * The mod class the host loads: block, cards, tiles, GUIs, channel grid and the built-in sensor
 * cards.
 */
public class mod_ccSensors extends BaseMod implements IGuiHandler
{
    public static mod_ccSensors instance;

    public static int myBlockRender;

    public static BlockSensor sensorBlock;
    public static ItemSensorCard ComputerSensorCard;
    public static ItemWiFiTransmitter ComputerTransmitterCard;

    public String getVersion()
    {
        return Config.version;
    }

    public void load()
    {
        instance = this;
        new Config();

        // 200 is only the default: when that id is already taken the config supplies another, as
        // the startup test shows with 201.
        sensorBlock = new BlockSensor(Config.getOrSetBlockId("computerSensorBlock", 200));
        ModLoader.registerBlock(sensorBlock, ItemComputerSensorBlock.class);
        // Reads back the item that registerBlock created under the block's id, so this line has to
        // come after the registration.
        sensorBlock.item = (ItemComputerSensorBlock) Item.byId[sensorBlock.id];
        ComputerSensorCard = new ItemSensorCard(Config.getOrSetItemId("sensorCard", 7000));
        ComputerTransmitterCard = new ItemWiFiTransmitter(Config.getOrSetItemId("transmitterCard", 7001));
        myBlockRender = ModLoader.getUniqueBlockModelID(this, true);

        ModLoader.registerTileEntity(TileEntityComputerSensor.class, "computerSensor");
        ModLoader.registerTileEntity(TileEntitySensorController.class, "sensorController");
        new GlobalNetworkGrid();
        MinecraftForge.setGuiHandler(this, this);

        CardAPI cards = new CardAPI();
        // Each card gets a type in the order it is added, the inventory card 1 and the IC2 card 2,
        // as the startup test checks against the config.
        cards.addSensorCard(new sensorCardData("Inventory Sensor Card", new SensorModule_INV()), null);
        cards.addSensorCard(new sensorCardData("IC2 Sensor Card", new SensorModule_IC2()), null);
    }

    /**
     * 1254 is the sensor screen, 1255 the controller screen.
     */
    public Object getGuiElement(int id, EntityHuman player, World world, int x, int y, int z)
    {
        TileEntity tile = world.getTileEntity(x, y, z);
        // Both the screen id and the tile's class must match; a mismatch, or no tile at the
        // position, gives null.
        if (id == 1254 && tile instanceof TileEntityComputerSensor)
        {
            return new ContainerComputerSensor((TileEntityComputerSensor) tile, player.inventory);
        }
        else if (id == 1255 && tile instanceof TileEntitySensorController)
        {
            return new ContainerSensorController((TileEntitySensorController) tile, player.inventory);
        }
        return null;
    }

    /**
     * The server's folder.
     */
    public static File getMCdataDir()
    {
        return new File(".");
    }
}

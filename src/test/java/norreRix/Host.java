package norreRix;

import java.io.File;

import net.minecraft.server.Block;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.ItemStack;
import net.minecraft.server.Material;
import net.minecraft.server.ModLoader;
import net.minecraft.server.World;
import net.minecraft.server.mod_ccSensors;
import norreRix.shared.network.WiFiSensorNet;

/** The host's part for the tests: the mod loaded once, and a fresh world for each test. */
public class Host {

    public static final File CONFIG = new File("config/norreRix.config");
    /** Another mod's block, loaded first, holds the sensor block's default id. */
    public static Block otherModsBlock;

    /**
     * Synchronized and guarded by otherModsBlock, so the mod loads only once per process.
     */
    public static synchronized void load() {
        if (otherModsBlock == null) {
            // Deleted before the first load, so the defaults are written fresh and the tests can
            // read them back.
            CONFIG.delete();
            // This registers before the mod, so id 200 is taken and the mod has to move its block
            // to 201.
            otherModsBlock = new Block(200, Material.STONE) {}.a("otherModsBlock");
            ModLoader.loadMod(new mod_ccSensors());
        }
    }

    /** A new world; the channels and the built-in modules' fixed targets are shared, so they are cleared. */
    public static World world() {
        load();
        // The channel tables are static and outlive each world, so they are emptied here.
        WiFiSensorNet.getGlobFreq().clear();
        WiFiSensorNet.getWiFiClients().clear();
        WiFiSensorNet.getWiFiProviders().clear();
        // Types 1 and 2 are the built-in cards on the fresh config.
        SensorCardMgr.getSensorCard(1).getCardModule().setTarget(null);
        SensorCardMgr.getSensorCard(2).getCardModule().setTarget(null);
        return new World();
    }

    public static ItemStack hold(EntityHuman player, int id, int count, int data) {
        ItemStack stack = new ItemStack(id, count, data);
        // This replaces the held slot. The same stack is returned, so tests can watch its count
        // and data change.
        player.inventory.setItem(player.inventory.itemInHandIndex, stack);
        return stack;
    }
}

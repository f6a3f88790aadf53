/*
 * Checks the mod's startup against a fresh config file and a block id taken beforehand. It then
 * registers a card module from outside the mod through CardAPI and shows it driving a placed
 * sensor's reading.
 */
package norreRix;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.Item;
import net.minecraft.server.World;
import net.minecraft.server.mod_ccSensors;
import norreRix.api.CardAPI;
import norreRix.api.sensorCardData;
import norreRix.shared.TileEntityComputerSensor;
import norreRix.shared.sensorModules.BaseSensor;
import norreRix.shared.sensorModules.SensorModule_IC2;
import norreRix.shared.sensorModules.SensorModule_INV;

import org.junit.Test;

public class ModStartTest {

    /** Another mod's card module: its reading names it. */
    static class OtherModule extends BaseSensor {
        /**
         * The empty filter name makes the filter TileEntity, so every filter class loads and the
         * module counts as usable.
         */
        OtherModule() {
            names = new String[] { "Other" };
            targetFilterMap = new String[] { "" };
            initTargetFilters();
        }

        /**
         * Ignores the mode and arguments and returns a fixed label with the sensor's own position,
         * so the test can tell this reading apart from any built-in one.
         */
        public Object[] getReading(World world, int x, int y, int z, int n, Object[] args) {
            return new Object[] { "other mod", x, y, z };
        }
    }

    @Test
    public void loadWritesConfigTakesIdsAndRegistersBuiltInCards() throws Exception {
        // Host.load deletes the config and takes id 200 before loading the mod, so the config
        // lines read below were written by this load.
        Host.load();
        List<String> config = Files.readAllLines(Host.CONFIG.toPath());
        assertTrue(config.contains("maxSensorRange=10"));
        // The default block id 200 was taken by another mod: the next free one is used and saved.
        assertEquals(201, mod_ccSensors.sensorBlock.id);
        assertTrue(config.contains("computerSensorBlock=201"));
        assertSame(mod_ccSensors.sensorBlock.item, Item.byId[201]);
        assertEquals(7000, mod_ccSensors.ComputerSensorCard.id);
        assertEquals(7001, mod_ccSensors.ComputerTransmitterCard.id);
        assertTrue(SensorCardMgr.getSensorCard(1).getCardModule() instanceof SensorModule_INV);
        assertTrue(SensorCardMgr.getSensorCard(2).getCardModule() instanceof SensorModule_IC2);
        assertTrue(config.contains("card.SensorModule.INV=1"));
        assertTrue(config.contains("card.SensorModule.IC2=2"));
    }

    @Test
    public void anotherModsCardReachesTheManagerAndActivatesItsModule() {
        World world = Host.world();
        sensorCardData card = new sensorCardData("Other Card", new OtherModule());
        new CardAPI().addSensorCard(card, new Object[0]);
        int type = card.getSensorCardType();
        // Types 1 and 2 belong to the built-in cards, so the next free type is at least 3.
        assertTrue(type > 2);
        assertSame(card, SensorCardMgr.getSensorCard(type));

        EntityHuman player = new EntityHuman(world, "Steve");
        // Placing the block with data 0 makes a computer sensor. Right-clicking it with the sensor
        // card of this type activates OtherModule, and one tick stores its reading.
        Host.hold(player, mod_ccSensors.sensorBlock.id, 1, 0);
        player.rightClick(world, 0, 64, 0);
        Host.hold(player, mod_ccSensors.ComputerSensorCard.id, 1, type);
        player.rightClick(world, 0, 64, 0);
        world.tick();
        TileEntityComputerSensor sensor = (TileEntityComputerSensor) world.getTileEntity(0, 64, 0);
        assertArrayEquals(new Object[] { "other mod", 0, 64, 0 }, sensor.lastReading);
    }
}

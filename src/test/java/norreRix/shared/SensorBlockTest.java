/*
 * Drives the sensor block through a player's clicks and world ticks, then checks the tiles, the
 * shared channel tables and the block's shapes, textures and drops. Each test starts from
 * Host.world, which clears the channel tables, so channel numbers start again from 1. Blocks go on
 * row y 64, z 0, at x 0 and 4, with data 0 for a sensor and 1 for a controller.
 */
package norreRix.shared;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.Block;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.EntityItem;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;
import net.minecraft.server.mod_ccSensors;
import norreRix.Host;
import norreRix.shared.network.WiFiSensorNet;

import org.junit.Before;
import org.junit.Test;

/** The sensor block and its two tiles, as the host calls them on a player's clicks. */
public class SensorBlockTest {

    private World world;
    private EntityHuman player;
    private BlockSensor block;
    private int cardId, sensorCardId;

    @Before
    public void setUp() {
        world = Host.world();
        player = new EntityHuman(world, "Steve");
        block = mod_ccSensors.sensorBlock;
        cardId = mod_ccSensors.ComputerTransmitterCard.id;
        sensorCardId = mod_ccSensors.ComputerSensorCard.id;
    }

    /**
     * Puts one block of the given data in the hand and right-clicks the position to place it.
     */
    private void place(int x, int data) {
        Host.hold(player, block.id, 1, data);
        player.rightClick(world, x, 64, 0);
    }

    private TileEntityComputerSensor sensorAt(int x) {
        return (TileEntityComputerSensor) world.getTileEntity(x, 64, 0);
    }

    private TileEntitySensorController controllerAt(int x) {
        return (TileEntitySensorController) world.getTileEntity(x, 64, 0);
    }

    @Test
    public void placingSetsOwnersAndGivesTheControllerAFreeChannel() {
        place(0, 0);
        place(4, 1);
        assertEquals("Steve", sensorAt(0).owner);
        assertSame(player, controllerAt(4).owner);
        // On an empty network the first free channel is 1, and the controller is listed as its
        // provider.
        assertEquals(1.0, controllerAt(4).channelFreq, 0);
        assertTrue(Arrays.asList(WiFiSensorNet.getProvidersForCFreq(1)).contains(controllerAt(4)));
        assertNull(player.U());
    }

    @Test
    public void fullNetworkGivesASecondControllerNoChannel() {
        place(0, 1);
        place(4, 1);
        // The second controller gets no channel and keeps its starting value -1; a blank card
        // clicked on it stays untuned at data 0.
        assertEquals(-1.0, controllerAt(4).channelFreq, 0);
        ItemStack blank = Host.hold(player, cardId, 1, 0);
        player.rightClick(world, 4, 64, 0);
        assertEquals(0, blank.getData());
    }

    @Test
    public void tunedTransmitterCardJoinsTheSensorToItsChannel() {
        place(0, 0);
        // A stack of two cards tuned to 5: one card moves into slot 1, leaving one in the hand,
        // and the sensor joins channel 5 as a client.
        ItemStack held = Host.hold(player, cardId, 2, 5);
        player.rightClick(world, 0, 64, 0);
        TileEntityComputerSensor sensor = sensorAt(0);
        assertEquals(1, held.count);
        assertEquals(5, sensor.getItem(1).getData());
        assertSame(mod_ccSensors.ComputerTransmitterCard, sensor.wifiCard);
        assertEquals(5.0, sensor.channelFreq, 0);
        assertTrue(Arrays.asList(WiFiSensorNet.getClientsForCFreq(5)).contains(sensor));
        assertEquals(Arrays.asList("Channel Frequency set to:5.0"), player.messages);
    }

    @Test
    public void blankCardIsNotPutIntoASensor() {
        place(0, 0);
        ItemStack blank = Host.hold(player, cardId, 1, 0);
        player.rightClick(world, 0, 64, 0);
        // A blank card with data 0 is refused: the slot stays empty, the hand keeps its card and
        // no message is sent.
        assertNull(sensorAt(0).getItem(1));
        assertEquals(1, blank.count);
        assertTrue(player.messages.isEmpty());
    }

    @Test
    public void sensorCardActivatesItsModuleAndATickTakesTheReading() {
        place(0, 0);
        // The chest beside the sensor is what the inventory card, type 1, reads.
        world.setTypeId(1, 64, 0, Block.CHEST.id);
        Host.hold(player, sensorCardId, 1, 1);
        player.rightClick(world, 0, 64, 0);
        assertEquals(1, sensorAt(0).getItem(0).getData());
        assertEquals(Arrays.asList("Sensor set to:sensorcard"), player.messages);
        // Inserting the card only sets the module. The reading waits for the next tick and lists
        // the chest's name and position as name/value pairs.
        assertNull(sensorAt(0).lastReading);
        world.tick();
        assertArrayEquals(new Object[] { "Name", "Chest", "X", 1, "Y", 64, "Z", 0 }, sensorAt(0).lastReading);
        // The block hands back the stored array itself, not a new one.
        assertSame(sensorAt(0).lastReading, block.updateReading(world, 0, 64, 0, 3));
    }

    @Test
    public void emptyHandOpensEachScreenWithItsSlotRules() {
        place(0, 0);
        place(4, 1);
        ItemStack sensorCard = new ItemStack(sensorCardId, 1, 1), card = new ItemStack(cardId, 1, 1);
        player.rightClick(world, 0, 64, 0);
        ContainerComputerSensor screen = (ContainerComputerSensor) player.activeContainer;
        assertTrue(screen.slots.get(0).isAllowed(sensorCard));
        assertFalse(screen.slots.get(0).isAllowed(card));
        assertTrue(screen.slots.get(1).isAllowed(card));
        assertFalse(screen.slots.get(1).isAllowed(sensorCard));
        assertSame(sensorAt(0), screen.slots.get(0).inventory);
        // Eleven slots are the two card slots plus nine of the player's; the controller's ten are
        // one card slot plus nine.
        assertEquals(11, screen.slots.size());
        player.rightClick(world, 4, 64, 0);
        ContainerSensorController controllerScreen = (ContainerSensorController) player.activeContainer;
        assertSame(controllerAt(4), controllerScreen.slots.get(0).inventory);
        assertTrue(controllerScreen.slots.get(0).isAllowed(card));
        assertFalse(controllerScreen.slots.get(0).isAllowed(sensorCard));
        assertEquals(10, controllerScreen.slots.size());
    }

    @Test
    public void controllerTunesBlankCardsTakesATunedOneAndMapsItsSensors() {
        place(0, 0);
        place(4, 1);
        // Two blank cards clicked on the controller are both tuned to its channel 1 while still in
        // the hand. The next clicks put one into the sensor, which joins channel 1, and the other
        // into the controller.
        ItemStack cards = Host.hold(player, cardId, 2, 0);
        player.rightClick(world, 4, 64, 0);
        assertEquals(1, cards.getData());
        player.rightClick(world, 0, 64, 0);
        player.rightClick(world, 4, 64, 0);
        TileEntitySensorController controller = controllerAt(4);
        assertEquals(1, controller.getItem(0).getData());
        assertNull(player.U());
        assertEquals(1.0, controller.channelFreq, 0);
        // buildSensorsMap keys each sensor by "x,y,z", so the sensor at x 0 is found under
        // "0,64,0".
        assertSame(sensorAt(0), controller.sensors.get("0,64,0"));
        assertEquals(1, controller.sensors.size());

        // Its slot is taken now: another tuned card stays in the hand.
        ItemStack other = Host.hold(player, cardId, 1, 7);
        player.rightClick(world, 4, 64, 0);
        assertEquals(1, other.count);
        assertEquals(1.0, controller.channelFreq, 0);
    }

    @Test
    public void powerBesideASensorSchedulesATickOnlyWhenPowered() {
        place(0, 0);
        // The block is shared by every test, so its flag is reset first.
        block.isPowered = false;
        world.setTypeId(0, 64, 1, Block.LEVER.id);
        world.setPowered(0, 64, 0, true);
        // Ten ticks with only this lever and the powered position leave the flag false.
        for (int t = 0; t < 10; t++) world.tick();
        assertFalse(block.isPowered);

        world.setTypeId(0, 64, -1, Block.LEVER.id);
        // After a second lever goes on the other side, the flag turns true on the tenth tick and
        // not before.
        for (int t = 0; t < 9; t++) world.tick();
        assertFalse(block.isPowered);
        world.tick();
        assertTrue(block.isPowered);
    }

    /**
     * Lists each dropped item entity as "id:dataxcount", in the world's entity order.
     */
    private List<String> drops() {
        List<String> found = new ArrayList<String>();
        for (Object e : world.entities) {
            ItemStack s = ((EntityItem) e).itemStack;
            found.add(s.id + ":" + s.getData() + "x" + s.count);
        }
        return found;
    }

    @Test
    public void breakingLeavesTheChannelAndDropsBlockAndCardsOnce() {
        place(0, 0);
        place(4, 1);
        Host.hold(player, cardId, 2, 1);
        player.rightClick(world, 0, 64, 0);
        player.rightClick(world, 4, 64, 0);
        Host.hold(player, sensorCardId, 1, 2);
        player.rightClick(world, 0, 64, 0);

        // Breaking the sensor drops its sensor card, its transmitter card and the block, and
        // removes the sensor from channel 1's clients.
        player.breakBlock(world, 0, 64, 0);
        assertEquals(Arrays.asList(sensorCardId + ":2x1", cardId + ":1x1", block.id + ":0x1"), drops());
        assertEquals(0, WiFiSensorNet.getClientsForCFreq(1).length);
        world.entities.clear();
        player.breakBlock(world, 4, 64, 0);
        assertEquals(Arrays.asList(cardId + ":1x1", block.id + ":1x1"), drops());
        // The controller is no longer channel 1's provider, and its tile is gone.
        assertEquals(0, WiFiSensorNet.getProvidersForCFreq(1).length);
        assertNull(world.getTileEntity(4, 64, 0));
    }

    @Test
    public void shapesTexturesCreativeListAndDropsFollowTheData() {
        world.setTypeIdAndData(0, 64, 0, block.id, 0);
        world.setTypeIdAndData(4, 64, 0, block.id, 1);
        block.updateShape(world, 0, 64, 0);
        double[] pillar = { block.minX, block.minY, block.minZ, block.maxX, block.maxY, block.maxZ };
        // Data 0 gives a 0.4-wide pillar 0.8 high, centred in the block, so the collision box's
        // top is 64 + 0.8 = 64.8.
        assertArrayEquals(new double[] { 0.3, 0, 0.3, 0.7, 0.8, 0.7 }, pillar, 1e-6);
        assertEquals(64.8, block.e(world, 0, 64, 0).maxY, 1e-6);
        assertEquals(0.3, block.getSelectedBoundingBoxFromPool(world, 0, 64, 0).minX, 1e-6);
        block.updateShape(world, 4, 64, 0);
        // Data 1 is a full block: at x 4 the box ends at 5.0, and the selection box ends at y 65.
        assertEquals(5.0, block.e(world, 4, 64, 0).maxX, 1e-6);
        assertEquals(65.0, block.getSelectedBoundingBoxFromPool(world, 4, 64, 0).maxY, 1e-6);

        assertEquals(Arrays.asList(32, 34, 80, 0, 17, 1, 4), Arrays.asList(block.a(0, 0), block.a(1, 0), block.a(2, 0),
                block.a(0, 1), block.a(1, 1), block.a(2, 1), block.a(5, 1)));
        assertEquals("/norreRix/textures/terrain.png", block.getTextureFile());
        assertEquals(mod_ccSensors.myBlockRender, block.c());

        // The creative list holds both kinds, with the controller second at data 1, and a broken
        // controller drops a block that keeps data 1.
        ArrayList creative = new ArrayList();
        block.addCreativeItems(creative);
        assertEquals(2, creative.size());
        assertEquals(1, ((ItemStack) creative.get(1)).getData());
        assertEquals(block.id, block.getDropType(1, world.random, 0));
        assertEquals(1, block.getDropData(1));
        ItemStack controllerDrop = (ItemStack) block.getBlockDropped(world, 4, 64, 0, 1, 0).get(0);
        assertEquals(1, controllerDrop.getData());
    }
}

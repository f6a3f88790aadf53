/*
 * Drives the modules of sensor cards 1 (inventory) and 2 (IndustrialCraft) against a world from
 * Host, with chests and IC2 tiles placed near a sensor position at 0, 64, 0. Each test checks the
 * flat name/value arrays that a reading number returns. Item lists alternate a slot or grid key
 * with an item map, which item() flattens to one string. setUp fetches the modules before every
 * test. The range test puts range 10 back in a finally block so the module is not left at a lower
 * range.
 */
package norreRix.shared.sensorModules;

import static org.junit.Assert.*;

import ic2.common.TileEntityElectricBlock;
import ic2.common.TileEntityNuclearReactor;
import ic2.common.TileEntityReactorChamber;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.server.Block;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntityChest;
import net.minecraft.server.World;
import net.minecraft.server.mod_ccSensors;
import norreRix.Host;
import norreRix.SensorCardMgr;
import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;
import pwnedgod.wirelessstorage.PG_TileEntityWirelessStorage;

import org.junit.Before;
import org.junit.Test;

/** The built-in modules, read as a sensor at 0, 64, 0 with their card in it reads them. */
public class SensorModuleTest {

    private World world;
    /**
     * Fetched anew in setUp: inv from sensor card 1 and ic2 from sensor card 2.
     */
    private ISensorCardModule inv, ic2;

    @Before
    public void setUp() {
        world = Host.world();
        inv = SensorCardMgr.getSensorCard(1).getCardModule();
        ic2 = SensorCardMgr.getSensorCard(2).getCardModule();
    }

    /**
     * Places a chest block level with the sensor and returns the tile the world made for it; two
     * chests side by side form the double chest of the second test.
     */
    private TileEntityChest chest(int x, int z) {
        world.setTypeId(x, 64, z, Block.CHEST.id);
        return (TileEntityChest) world.getTileEntity(x, 64, z);
    }

    /**
     * Reading number n as a sensor at 0, 64, 0 would take it; args are option name/value pairs
     * such as "fields" or "filter".
     */
    private Object[] read(ISensorCardModule module, int n, Object... args) {
        return module.getReading(world, 0, 64, 0, n, args);
    }

    /**
     * For example, 5 diamonds of data 0 give diamond:264:0x5.
     */
    private static String item(Object info) {
        Map m = (Map) info;
        return m.get("name") + ":" + m.get("id") + ":" + m.get("data") + "x" + m.get("count");
    }

    @Test
    public void inventoryReadingsOfASingleChest() {
        TileEntityChest chest = chest(1, 0);
        chest.setItem(0, new ItemStack(Item.DIAMOND.id, 5, 0));
        chest.setItem(3, new ItemStack(Item.COAL.id, 64, 2));
        assertArrayEquals(new Object[] { "Name", "Chest", "X", 1, "Y", 64, "Z", 0 }, read(inv, 0));
        // Reading 1 sums the chest: 27 slots, 2 used, 27 - 2 = 25 empty, 5 + 64 = 69 items;
        // "fields" keeps only the named pairs.
        assertEquals(Arrays.asList("EmptySlots", 25, "UsedSlots", 2, "Size", 27, "TotalItems", 69), Arrays.asList(read(inv, 1)));
        assertEquals(Arrays.asList("Size", 27, "TotalItems", 69), Arrays.asList(read(inv, 1, "fields", "Size", "TotalItems")));

        // Reading 2 lists only filled slots, each as its index then its item map, so two stacks
        // give four entries.
        Object[] content = read(inv, 2);
        assertEquals(4, content.length);
        assertEquals(0, content[0]);
        assertEquals("diamond:264:0x5", item(content[1]));
        assertEquals(3, content[2]);
        assertEquals("coal:263:2x64", item(content[3]));
        // The filter keeps only the coal stack, still keyed by slot 3.
        Object[] coal = read(inv, 2, "filter", "coal");
        assertEquals(2, coal.length);
        assertEquals(3, coal[0]);
    }

    @Test
    public void doubleChestIsOneTargetOfBothChestsSlots() {
        chest(1, 0);
        // The diamond is in slot 26 of the second chest, which is slot 27 + 26 = 53 of the pair.
        chest(2, 0).setItem(26, new ItemStack(Item.DIAMOND.id, 1, 0));
        Object[] target = read(inv, 0);
        assertEquals(8, target.length);
        assertTrue(((String) target[1]).startsWith("LargeChest"));
        assertEquals(Arrays.asList("EmptySlots", 53, "UsedSlots", 1, "Size", 54, "TotalItems", 1), Arrays.asList(read(inv, 1)));
        assertEquals(53, read(inv, 2)[0]);

        // Another chest, scanned between the two halves, leaves it one target.
        chest(1, 2);
        // Two targets now, the pair and the chest at 1, 2, so reading 1 gives 8 entries for each.
        assertEquals(16, read(inv, 1).length);
        assertEquals(2, ((SensorModule_INV) inv).getAdjacentInventories(world, 0, 64, 0).size());
    }

    @Test
    public void sensorCardUsedOnABlockFixesItsTarget() {
        chest(1, 0);
        chest(9, 0).setItem(0, new ItemStack(Item.COAL.id, 3, 0));
        EntityHuman player = new EntityHuman(world, "Steve");
        Host.hold(player, mod_ccSensors.ComputerSensorCard.id, 1, 1);
        // A click on the air above the chest places nothing and sets no target.
        assertFalse(player.rightClick(world, 9, 65, 0));
        assertNull(inv.getTarget());
        // A click on the chest at 9 fixes it as target, so reading 0 describes it and not the
        // chest at 1, 0.
        assertTrue(player.rightClick(world, 9, 64, 0));
        assertArrayEquals(new Object[] { "Name", "Chest", "X", 9, "Y", 64, "Z", 0 }, read(inv, 0));
        assertEquals(Arrays.asList("TotalItems", 3), Arrays.asList(read(inv, 1, "fields", "TotalItems")));
    }

    @Test
    public void reactorReadingCountsChambersAndContentReadsItsGrid() {
        TileEntityNuclearReactor reactor = new TileEntityNuclearReactor();
        reactor.heat = 120;
        reactor.output = 5;
        world.setTileEntity(2, 64, 0, reactor);
        world.setTileEntity(3, 64, 0, new TileEntityReactorChamber());
        world.setTileEntity(2, 65, 0, new TileEntityReactorChamber());
        // Size counts the two chambers beside the reactor, at 3, 64, 0 and 2, 65, 0.
        assertEquals(Arrays.asList("heat", 120, "maxheat", 10000, "output", 5, "lastOutput", 0, "addedToEnergyNet", false, "size", 2),
                Arrays.asList(read(ic2, 1)));

        // Reading 0 takes any tile: the reactor and both chambers, described.
        assertEquals(24, read(ic2, 0).length);

        reactor.matrix[0][0] = new ItemStack(Item.DIAMOND.id, 1, 0);
        reactor.matrix[4][5] = new ItemStack(Item.COAL.id, 2, 0);
        // Two chambers give five columns: the sixth is not read.
        reactor.matrix[5][0] = new ItemStack(Item.COAL.id, 9, 0);
        // Reading 4 lists filled cells as "column,row" keys with item maps; the stack at column 5
        // is skipped, so two cells give four entries.
        Object[] content = read(ic2, 4);
        assertEquals(4, content.length);
        assertEquals("0,0", content[0]);
        assertEquals("diamond:264:0x1", item(content[1]));
        assertEquals("4,5", content[2]);
        assertEquals("coal:263:0x2", item(content[3]));
    }

    @Test
    public void storageReadingsReadTheirOwnMachinesFields() {
        TileEntityElectricBlock storage = new TileEntityElectricBlock();
        storage.energy = 4000;
        storage.maxStorage = 40000;
        world.setTileEntity(1, 64, 0, storage);
        PG_TileEntityWirelessStorage wireless = new PG_TileEntityWirelessStorage();
        wireless.charging = true;
        world.setTileEntity(-1, 64, 0, wireless);
        // Reading 2 finds the electric block at 1, 64, 0 and gives its six fields in order.
        assertEquals(Arrays.asList("tier", 0, "maxStorage", 40000, "energy", 4000, "output", 0, "redstoneMode", 0, "addedToEnergyNet", false),
                Arrays.asList(read(ic2, 2)));
        // Reading 3 finds the wireless storage at -1, 64, 0: 8 pairs, with charging as the sixth
        // pair, at index 10.
        Object[] w = read(ic2, 3);
        assertEquals(16, w.length);
        assertEquals("charging", w[10]);
        assertEquals(true, w[11]);

        // A field the target lacks reads as nil.
        ic2.setTarget(new SensorTarget(storage));
        // With the storage as fixed target, reading 1 still asks for the reactor's heat, and the
        // missing field comes back as the string "nil".
        assertEquals(Arrays.asList("heat", "nil"), Arrays.asList(read(ic2, 1)).subList(0, 2));
    }

    @Test
    public void missingTargetClassMatchesNothing() {
        chest(1, 0);
        BaseSensor module = new BaseSensor() {
            {
                // The first filter names a class that cannot be found.
                targetFilterMap = new String[] { "no.such.Machine", "" };
                sensorRange = 2;
                initTargetFilters();
            }
        };
        // With 0 in that argument the missing class matches nothing; with 1 the chest at 1, 64, 0
        // is the one target within range 2.
        assertEquals(0, module.getAvailableTargets(world, 0, 64, 0, 0, 0).length);
        assertEquals(1, module.getAvailableTargets(world, 0, 64, 0, 1, 0).length);
        // A module whose target class is missing reports itself unusable, while the IC2 module is
        // usable.
        assertFalse(module.isUsable());
        assertTrue(ic2.isUsable());
    }

    @Test
    public void rangeIsCappedAndLimitsTheScan() {
        world.setTileEntity(3, 64, 0, new TileEntityElectricBlock());
        try {
            // setRange returns the range it applied; at 2 the electric block at 3, 64, 0 is out of
            // reach and reading 2 is empty.
            assertEquals(2, ic2.setRange(2));
            assertEquals(0, read(ic2, 2).length);
            // 50 is capped at 10, the block is found, and its 6 fields give 12 entries.
            assertEquals(10, ic2.setRange(50));
            assertEquals(12, read(ic2, 2).length);
        } finally {
            ic2.setRange(10);
        }
    }
}

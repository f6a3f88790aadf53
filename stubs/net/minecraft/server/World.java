// Stand-in for the Minecraft 1.2.5 server: one world of blocks, tile entities, entities and block ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class World implements IBlockAccess {

    /** True on a client's world. */
    public boolean isStatic = false;
    public final Random random = new Random();
    public final List entities = new ArrayList();

    private final Map<String, int[]> blocks = new HashMap<String, int[]>();
    private final Map<String, TileEntity> tiles = new HashMap<String, TileEntity>();
    private final Set<String> powered = new HashSet<String>();
    /** Pending block ticks: x, y, z, block id, due time. */
    private final List<long[]> scheduled = new ArrayList<long[]>();
    private long time = 0;

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    public int getTypeId(int x, int y, int z) {
        int[] block = blocks.get(key(x, y, z));
        return block == null ? 0 : block[0];
    }

    public int getData(int x, int y, int z) {
        int[] block = blocks.get(key(x, y, z));
        return block == null ? 0 : block[1];
    }

    public TileEntity getTileEntity(int x, int y, int z) {
        return tiles.get(key(x, y, z));
    }

    public boolean setTypeId(int x, int y, int z, int id) {
        return setTypeIdAndData(x, y, z, id, 0);
    }

    /**
     * Replaces the block: the old one's remove runs first, a container block gets its tile, and
     * the six neighbours are told.
     */
    public boolean setTypeIdAndData(int x, int y, int z, int id, int data) {
        // An unknown id throws here, unlike the server.
        if (id != 0 && Block.byId[id] == null) {
            throw new IllegalArgumentException("No block with id " + id);
        }
        Block old = Block.byId[getTypeId(x, y, z)];
        if (old != null) {
            old.remove(this, x, y, z);
        }
        if (id == 0) {
            blocks.remove(key(x, y, z));
        } else {
            blocks.put(key(x, y, z), new int[] { id, data });
            if (Block.byId[id] instanceof BlockContainer) {
                setTileEntity(x, y, z, ((BlockContainer) Block.byId[id]).getBlockEntity(data));
            }
        }
        int[][] sides = { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
        for (int[] s : sides) {
            Block neighbour = Block.byId[getTypeId(x + s[0], y + s[1], z + s[2])];
            if (neighbour != null) {
                neighbour.doPhysics(this, x + s[0], y + s[1], z + s[2], id);
            }
        }
        // Always true here; the server gives false when the block is unchanged.
        return true;
    }

    public void setTileEntity(int x, int y, int z, TileEntity tile) {
        if (tile == null) {
            return;
        }
        tile.world = this;
        tile.x = x;
        tile.y = y;
        tile.z = z;
        tiles.put(key(x, y, z), tile);
    }

    public void removeTileEntity(int x, int y, int z) {
        tiles.remove(key(x, y, z));
    }

    /** Power at a position, as redstone would give it. */
    public void setPowered(int x, int y, int z, boolean on) {
        if (on) powered.add(key(x, y, z));
        else powered.remove(key(x, y, z));
    }

    /**
     * Both checks read only what setPowered stored; the server works power out from the
     * surrounding redstone.
     */
    public boolean isBlockPowered(int x, int y, int z) {
        return powered.contains(key(x, y, z));
    }

    public boolean isBlockIndirectlyPowered(int x, int y, int z) {
        return powered.contains(key(x, y, z));
    }

    /** Schedules a tick of the block id at x, y, z after delay ticks. */
    public void c(int x, int y, int z, int id, int delay) {
        // A duplicate schedule is kept here; the server ignores a tick that is already pending.
        scheduled.add(new long[] { x, y, z, id, time + delay });
    }

    /** Particles are not shown on a server. */
    public void a(String particle, double x, double y, double z, double motX, double motY, double motZ) {
    }

    public boolean addEntity(Entity entity) {
        return entities.add(entity);
    }

    /** The entities of the class inside the box. */
    public List a(Class type, AxisAlignedBB box) {
        List found = new ArrayList();
        for (Object e : entities) {
            Entity entity = (Entity) e;
            if (type.isInstance(entity) && box.contains(entity.locX, entity.locY, entity.locZ)) {
                found.add(entity);
            }
        }
        return found;
    }

    /** One tick: the block ticks that are due, then every tile entity's update. */
    public void tick() {
        time++;
        List<long[]> due = new ArrayList<long[]>();
        for (Iterator<long[]> it = scheduled.iterator(); it.hasNext();) {
            long[] t = it.next();
            if (t[4] <= time) {
                due.add(t);
                it.remove();
            }
        }
        for (long[] t : due) {
            int x = (int) t[0], y = (int) t[1], z = (int) t[2];
            if (getTypeId(x, y, z) == t[3]) {
                Block.byId[(int) t[3]].a(this, x, y, z, random);
            }
        }
        for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) {
            tile.updateEntity();
        }
    }
}

// Stand-in for the Minecraft 1.2.5 server (with Forge's block hooks): a block type, registered by id.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Random;

public class Block {

    public static final Block[] byId = new Block[256];

    public static final Block CHEST = new BlockChest(54);
    /** A lever: a power source, for redstone beside a block. */
    public static final Block LEVER = new Block(69, Material.STONE) {
        public boolean isPowerSource() {
            return true;
        }
    };

    public final int id;
    public final Material material;
    public double minX, minY, minZ, maxX, maxY, maxZ;
    public float hardness, resistance;
    private String name;

    protected Block(int id, Material material) {
        if (byId[id] != null) {
            throw new IllegalArgumentException("Block id " + id + " is already used by " + byId[id].q());
        }
        byId[id] = this;
        this.id = id;
        this.material = material;
        a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    protected Block c(float hardness) {
        this.hardness = hardness;
        return this;
    }

    protected Block b(float resistance) {
        this.resistance = resistance * 3.0F;
        return this;
    }

    public Block a(String name) {
        this.name = name;
        return this;
    }

    protected Block j() {
        return this;
    }

    public String q() {
        return name;
    }

    public void a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ;
        this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }

    public boolean isPowerSource() {
        return false;
    }

    public boolean interact(World world, int x, int y, int z, EntityHuman player) {
        return false;
    }

    /** A neighbour changed; id is the neighbour's new block id. */
    public void doPhysics(World world, int x, int y, int z, int id) {
    }

    /** A scheduled tick. */
    public void a(World world, int x, int y, int z, Random random) {
    }

    public void postPlace(World world, int x, int y, int z, int data) {
    }

    public void postPlace(World world, int x, int y, int z, EntityLiving placer) {
    }

    /** The block at x, y, z is being replaced; the position still holds it. */
    public void remove(World world, int x, int y, int z) {
    }

    public void postBreak(World world, int x, int y, int z, int data) {
    }

    public int getDropType(int data, Random random, int fortune) {
        return id;
    }

    protected int getDropData(int data) {
        return 0;
    }

    public int quantityDropped(int data, int fortune, Random random) {
        return 1;
    }

    public ArrayList getBlockDropped(World world, int x, int y, int z, int data, int fortune) {
        ArrayList drops = new ArrayList();
        for (int n = quantityDropped(data, fortune, world.random); n > 0; n--) {
            drops.add(new ItemStack(getDropType(data, world.random, fortune), 1, getDropData(data)));
        }
        return drops;
    }

    /** Drops the block's items into the world, each with the given chance. */
    public void b(World world, int x, int y, int z, int data, float chance) {
        for (Object stack : getBlockDropped(world, x, y, z, data, 0)) {
            if (world.random.nextFloat() <= chance) {
                world.addEntity(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, (ItemStack) stack));
            }
        }
    }
}

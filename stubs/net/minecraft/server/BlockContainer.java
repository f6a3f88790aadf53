// Stand-in for the Minecraft 1.2.5 server (with Forge's getBlockEntity): a block that keeps a tile entity.
package net.minecraft.server;

public abstract class BlockContainer extends Block {

    protected BlockContainer(int id, Material material) {
        super(id, material);
    }

    public abstract TileEntity a_();

    /** The tile for a block placed with this data. */
    public TileEntity getBlockEntity(int data) {
        return a_();
    }

    public void remove(World world, int x, int y, int z) {
        super.remove(world, x, y, z);
        world.removeTileEntity(x, y, z);
    }
}

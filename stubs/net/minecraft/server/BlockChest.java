// Stand-in for the Minecraft 1.2.5 server: the chest block.
package net.minecraft.server;

public class BlockChest extends BlockContainer {

    protected BlockChest(int id) {
        super(id, Material.STONE);
        a("chest");
    }

    public TileEntity a_() {
        return new TileEntityChest();
    }
}

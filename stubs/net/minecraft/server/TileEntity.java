// Stand-in for the Minecraft 1.2.5 server: the data a block keeps at its position.
package net.minecraft.server;

public class TileEntity {

    public World world;
    public int x, y, z;

    /** Called by the world on every tick. */
    public void updateEntity() {
    }
}

// Stand-in for the Minecraft 1.2.5 server: read access to the blocks of a world.
package net.minecraft.server;

public interface IBlockAccess {

    int getTypeId(int x, int y, int z);

    int getData(int x, int y, int z);

    TileEntity getTileEntity(int x, int y, int z);
}

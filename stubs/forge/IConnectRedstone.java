// Stand-in for Forge on the Minecraft 1.2.5 server: a block that redstone wire connects to.
package forge;

import net.minecraft.server.IBlockAccess;

public interface IConnectRedstone {

    boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int direction);
}

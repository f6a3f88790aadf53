// Stand-in for IndustrialCraft 2's reactor chamber on the Minecraft 1.2.5 server: it widens the reactor beside it.
package ic2.common;

import net.minecraft.server.TileEntity;

public class TileEntityReactorChamber extends TileEntity {
}

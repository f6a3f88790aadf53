// Stand-in for IndustrialCraft 2's energy storage block on the Minecraft 1.2.5 server: its readable fields.
package ic2.common;

import net.minecraft.server.TileEntity;

public class TileEntityElectricBlock extends TileEntity {

    public int tier;
    public int maxStorage;
    public int energy;
    public int output;
    public int redstoneMode;
    public boolean addedToEnergyNet;
}

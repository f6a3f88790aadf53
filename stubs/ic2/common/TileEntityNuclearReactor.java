// Stand-in for IndustrialCraft 2's nuclear reactor on the Minecraft 1.2.5 server: its readable fields and component grid.
package ic2.common;

import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntity;

public class TileEntityNuclearReactor extends TileEntity {

    public int heat;
    public int maxheat = 10000;
    public int output;
    public int lastOutput;
    public boolean addedToEnergyNet;
    /** Components by column, then row: 3 columns, and one more per chamber beside the reactor. */
    public final ItemStack[][] matrix = new ItemStack[9][6];

    public ItemStack getMatrixCoord(int x, int y) {
        return matrix[x][y];
    }
}

package norreRix.shared;

import net.minecraft.server.ItemBlock;

/**
 * The block's item: data 0 places a computer sensor, 1 a sensor controller.
 */
public class ItemComputerSensorBlock extends ItemBlock {

    public ItemComputerSensorBlock(int id)
    {
        super(id);
        a("computersensor");
    }

    /**
     * The data passes unchanged, so the placed block keeps the stack's data. That data decides
     * between sensor and controller.
     */
    public int filterData(int data)
    {
        return data;
    }
}

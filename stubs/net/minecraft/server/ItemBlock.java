// Stand-in for the Minecraft 1.2.5 server: the item that places a block.
package net.minecraft.server;

public class ItemBlock extends Item {

    public ItemBlock(int blockId) {
        super(blockId);
    }

    /** Places the block at x, y, z when that position is empty. */
    public boolean interactWith(ItemStack stack, EntityHuman player, World world, int x, int y, int z, int side) {
        if (world.getTypeId(x, y, z) != 0) {
            return false;
        }
        int data = filterData(stack.getData());
        world.setTypeIdAndData(x, y, z, id, data);
        Block.byId[id].postPlace(world, x, y, z, data);
        Block.byId[id].postPlace(world, x, y, z, player);
        stack.count--;
        return true;
    }
}

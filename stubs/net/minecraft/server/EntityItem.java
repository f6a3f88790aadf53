// Stand-in for the Minecraft 1.2.5 server: an item stack lying in the world.
package net.minecraft.server;

public class EntityItem extends Entity {

    public ItemStack itemStack;

    public EntityItem(World world, double x, double y, double z, ItemStack itemStack) {
        super(world);
        locX = x;
        locY = y;
        locZ = z;
        this.itemStack = itemStack;
    }
}

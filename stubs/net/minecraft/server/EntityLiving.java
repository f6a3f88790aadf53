// Stand-in for the Minecraft 1.2.5 server: a living entity.
package net.minecraft.server;

public class EntityLiving extends Entity {

    public EntityLiving(World world) {
        super(world);
    }
}

// Stand-in for the Minecraft 1.2.5 server: something that moves in a world.
package net.minecraft.server;

public class Entity {

    public World world;
    public double locX, locY, locZ;
    public double motX, motY, motZ;

    public Entity(World world) {
        this.world = world;
    }
}

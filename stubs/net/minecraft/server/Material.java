// Stand-in for the Minecraft 1.2.5 server: a block's material.
package net.minecraft.server;

public class Material {

    public static final Material STONE = new Material();
}

// Stand-in for ModLoader on the Minecraft 1.2.5 server: a mod's main class.
package net.minecraft.server;

public abstract class BaseMod {

    public abstract String getVersion();

    public abstract void load();
}

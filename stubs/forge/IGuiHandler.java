// Stand-in for Forge on the Minecraft 1.2.5 server: gives the container of a mod's screen.
package forge;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.World;

public interface IGuiHandler {

    Object getGuiElement(int id, EntityHuman player, World world, int x, int y, int z);
}

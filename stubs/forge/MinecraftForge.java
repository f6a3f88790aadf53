// Stand-in for Forge on the Minecraft 1.2.5 server: side check and the mods' GUI handlers.
package forge;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.BaseMod;

public class MinecraftForge {

    private static final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    /** This is a server. */
    public static boolean isClient() {
        return false;
    }

    public static void setGuiHandler(BaseMod mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public static IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }
}

// Stand-in for ModLoader on the Minecraft 1.2.5 server: loads mods and registers their parts.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ModLoader {

    private static final Logger logger = Logger.getLogger("ModLoader");
    private static final Map<String, Class> tileEntities = new HashMap<String, Class>();
    private static int nextBlockModelId = 1000;

    public static Logger getLogger() {
        return logger;
    }

    public static void loadMod(BaseMod mod) {
        mod.load();
        logger.info("Mod loaded: " + mod.getClass().getSimpleName() + " " + mod.getVersion());
    }

    /** Makes the block's item, of the given class, under the block's id. */
    public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't make the item of block " + block.id, e);
        }
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String name) {
        tileEntities.put(name, tileClass);
    }

    public static int getUniqueBlockModelID(BaseMod mod, boolean inventoryRender) {
        return nextBlockModelId++;
    }
}

/*
 * Keeps the mod's settings in a forge Configuration file named norreRix.config in the config
 * folder of the mod data directory. The settings live in static fields that hold defaults until
 * loadInitialValues overwrites them from the file. getConfig, getConfigAsInt, getConfigAsBool and
 * getOrSetSensorCardId load the file if it is not loaded yet, create any missing property with its
 * default, and save. The item and block id helpers check the id tables and, when autoAssign is on,
 * move a clashing id up to the next free entry and store it.
 */
package norreRix.shared;

import forge.Configuration;
import forge.Property;

import java.io.File;
import java.util.logging.Logger;

import net.minecraft.server.Block;
import net.minecraft.server.Item;
import net.minecraft.server.ModLoader;
import net.minecraft.server.mod_ccSensors;

public class Config {

    public static final String version = "MC1.2.5 Build017pr1";
    
    public static int MAX_SENSOR_RANGE = 10;
    public static int MAX_PRIVATE_CHANNELS = 2;
    public static int MAX_PUBLIC_CHANNELS = 2;

    //General settings
    public static boolean autoAssign = true;
    public static boolean advancedUI = true;

    public static Logger logger = null;

    private static File confFile = null;
    /**
     * Null until initConfig runs; most accessors test it so the file is loaded lazily.
     */
    protected static Configuration conf = null;

    
    public Config()
    {   
        logger = ModLoader.getLogger();
        
        // Loading happens only on the first construction; later instances just refresh the logger.
        if (conf == null) {
            initConfig();
            loadInitialValues();
        }
    }
    
    public static void initConfig() {

        
        File localMCFolder = new File(mod_ccSensors.getMCdataDir(), "config");
        confFile = new File(localMCFolder, "norreRix.config");
        conf = new Configuration(confFile);

        conf.load();

    }
    
    /**
     * Each value is read from the general category and falls back to the default shown when its
     * key is absent.
     */
    public void loadInitialValues() {
        MAX_SENSOR_RANGE = getConfigAsInt("maxSensorRange", 10);
        MAX_PRIVATE_CHANNELS = getConfigAsInt("maxPrivateChannels", 2);
        MAX_PUBLIC_CHANNELS = getConfigAsInt("maxPublicChannels", 2);
        autoAssign = getConfigAsBool("autoAssign", true);
        advancedUI = getConfigAsBool("advancedUI", true);
    }

    /**
     * Needs conf loaded and autoAssign set beforehand, since it does neither itself. On a clash
     * with autoAssign on, the id walks up to the first free entry: a stored 500 with 500 and 501
     * taken returns 502 and saves it. If every entry up to the table's last index is taken, that
     * taken last id is returned unsaved; with autoAssign off, the clashing id is returned as is.
     */
    public static int getOrSetItemId(String itemName, int defaultId) {
    	Property property = conf.getOrCreateIntProperty(itemName, "item", defaultId);
    	
    	int id = Integer.parseInt(property.value);
    	
    	if(Item.byId[id] != null) {
    		
    		logger.warning("[norreRix] Item id:" + id + " for Item:"+itemName+" is already used by:"+Item.byId[id].getName());
    		
    		if(autoAssign) {
    			while(!(Item.byId[id] == null || id >= Item.byId.length-1)) {
    				id++;	
    			}
    			// no free id up to the end of the table: keep it unsaved
    			if (Item.byId[id] != null) {
    				return id;
    			}
    			logger.info("[norreRix] First unused item id found:" + id);
    			property.value = Integer.toString(id);
				conf.save();    			
    		}
    	}
    	return id;
    }
    
    /**
     * Runs the same search over the block table as getOrSetItemId and has the same precondition on
     * conf.
     */
    public static int getOrSetBlockId(String blockName, int defaultId) {
    	Property property = conf.getOrCreateBlockIdProperty(blockName, defaultId);
    	
    	int id = Integer.parseInt(property.value);
    	
    	if(Block.byId[id] != null) {
    		
    		logger.warning("[norreRix] Block id:" + id + " for Block:"+blockName+" is already used by:"+Block.byId[id].q());
    		
    		if(autoAssign) {
    			while(!(Block.byId[id] == null || id >= Block.byId.length-1)) {
    				id++;	
    			} 
    			// no free id up to the end of the table: keep it unsaved
    			if (Block.byId[id] != null) {
    				return id;
    			}
    			logger.info("[norreRix] First unused block id found:" + id);
    			property.value = Integer.toString(id);
				conf.save();
    		}
    	}
    	

    	return id;
    }

public static String getConfig(String paramName, String defaultValue) {
        if (conf == null) {
            initConfig();        
        }

        Property item = conf.getOrCreateProperty(paramName, "general", defaultValue);

        String value = item.value;

        // Saved on every call, so a new key is written with its default right away.
        conf.save();

        return value;
    }


    public static int getOrSetSensorCardId(String paramName, int defaultValue) {
        int id;
        if (conf == null) {
            initConfig();
        }

        Property item = conf.getOrCreateIntProperty(paramName, "sensors", defaultValue);

        id = Integer.valueOf(item.value);

        conf.save();

        return id;
    }
    
    public static int getConfigAsInt(String paramName, int defaultValue) {

        int val;
        if (conf == null) {
            initConfig();
        }

        Property property = conf.getOrCreateIntProperty(paramName, "general", defaultValue);

         val = Integer.valueOf(property.value);

        conf.save();

        return val;
    }
    
    public static Boolean getConfigAsBool(String paramName, Boolean defaultValue) {

        boolean val;
        if (conf == null) {
            initConfig();
        }

        Property property = conf.getOrCreateBooleanProperty(paramName, "general", defaultValue.booleanValue());

        val = Boolean.valueOf(property.value);

        conf.save();

        return val;
    }

}

package norreRix.api;

import norreRix.shared.SensorTarget;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

/**
 *  This is the low level interface for SensorCard Modules.
 *  It provides the needed information about a sensor module, like:
 *  getReading - That will return a object[] that will be used to output directly
 *  to the lua interface, so it can be processed by mtd
 * 
 */
public interface ISensorCardModule {

	public String getName(int number);
	
	public String getModuleName();
	
	public String getModuleShortName();
	
	public String[] getNames();
	
	/**
	 * The returned array is handed on to the Lua interface as it is, so its element types must be
	 * ones Lua can take.
	 */
	public Object[] getReading(World worldObj, int xCoord, int yCoord, int zCoord, int sensor_mode, Object[] targetsData);
	
	public boolean hasGUI(int sensor_nr);
	
	public Object getGui(int sensor_nr);
	
	/**
	 * The two overloads differ only in the last parameter: a name prefix here, a sensor mode in
	 * the next one.
	 */
	public SensorTarget[] getAvailableTargets(World parWorld, int xCoord, int yCoord, int zCoord, int sensor_nr, String prefix);
	
	public SensorTarget[] getAvailableTargets(World parWorld, int xCoord, int yCoord, int zCoord, int sensor_nr, int sensor_mode);
	
	/**
	 * Result reports whether the target was accepted.
	 */
	public boolean setTarget(SensorTarget parTarget);
	
	public int setRange(int range);
	public int getRange();
	public SensorTarget getTarget();
	
	public boolean isUsable();
	
	public boolean onUse(ItemStack parItemStack, EntityHuman parEntityPlayer, World parWorld, int parX, int parY, int parZ, int parSide );  
	
	public String getFieldsForReading(int sensor_nr);
	
	public String getTargetsForReading(int sensor_nr);
	
}

package norreRix.api;

import net.minecraft.server.World;

/**
 * Interface to provide more complex way of interfacing and reading
 * from the sensor.
 * 
 */
public interface ISensorable {
	
	public String getTargetName();
	
	public String[] getAvailableReadings();
	/**
	 * Reading by number; the world-based overload below also gets position, active sensor module
	 * and extra parameters.
	 */
	public Object[] getReading(int parReadingNumber);
	
	/**
	 * 
	 * @param worldObj - The real World Obj that is used to process the reading.
	 * @param xCoord - x
	 * @param yCoord - y	
	 * @param zCoord - z
	 * @param activeSensor active sensor module int
	 * @param param additional parameters for the reading
	 */
	public Object[] getReading(World worldObj, int xCoord, int yCoord, int zCoord, int activeSensor, Object[] param);

}

/*
 * Looks up, by reflection, an addSensorCard method that takes a sensorCardData and an Object[];
 * each failure along the way is printed and swallowed rather than thrown.
 */
package norreRix.api;

/**
 * Placeholder for future API
 */
public class API {
	
	public static void addSensorCard(sensorCardData sensorCard, Object[] arguments)
	{
		try {
			 Class c = Class.forName("net.minecraft.server.mod_ccSensors").getClass();
			 Class params[] = new Class[]{sensorCardData.class, Object[].class};
			try {
				c.getDeclaredMethod("addSensorCard", params);
				
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} 
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Forwards sensor card registration by reflection to a static addSensorCard method on
 * norreRix.SensorCardMgr; the manager class is loaded each time a CardAPI is constructed.
 */
package norreRix.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CardAPI {
	
	/**
	 * Static, so every instance shares it; it stays null if the class never loads, and
	 * addSensorCard then does nothing.
	 */
	private static Class mgr=null;
	
	public CardAPI()
	{
		initMgr();
	}
	
	private void initMgr(){
		try {
			mgr=Class.forName("norreRix.SensorCardMgr");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Registers a sensor card through the sensor card manager, if it could be loaded.
	 * 
	 * @param sensorCard
	 * @param arguments
	 */
	public void addSensorCard(sensorCardData sensorCard, Object[] arguments)
	{
		if (mgr != null)
		{
			try {
				Method m = mgr.getDeclaredMethod("addSensorCard", new Class[]{sensorCardData.class, Object[].class});
				// A null receiver works only for a static target; exceptions thrown by that method
				// arrive wrapped in InvocationTargetException and are printed.
				m.invoke(null, sensorCard, arguments );
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}	
		}
		
	}
	
	

}

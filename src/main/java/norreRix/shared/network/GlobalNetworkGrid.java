/*
 * Keeps one WiFiSensorNet per World, created on first request with the given limits.
 */
package norreRix.shared.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.World;

public class GlobalNetworkGrid {

	private static Map networkGrid;
	
	public GlobalNetworkGrid() {
		// The shared static map is created only here, so an instance must be constructed before
		// getWifiSensorGrid is called.
		networkGrid=new HashMap();  // map<World, wifinet>
	}
	
	public static WiFiSensorNet getWifiSensorGrid(World world, int max_channels, int max_private_freq){
		if(world!=null){
			if(!networkGrid.containsKey(world)){
				networkGrid.put(world, new WiFiSensorNet(max_channels,max_private_freq));
			}
			return  (WiFiSensorNet) networkGrid.get(world);
		}
		return null;
	}

	
}

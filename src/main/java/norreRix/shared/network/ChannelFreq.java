/*
 * One channel frequency that holds the tile entities registered on it as clients and as providers,
 * using maps as sets whose values are always 1.
 */
package norreRix.shared.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.TileEntity;

public class ChannelFreq{

	protected double freq;
	protected Map Clients;
	protected Map Providers;
	
	private static String[] freqToName= { "GRAY", "RED","PURPLE",  "BLUE", "CYAN", "GREEN", "YELLOW",  "WHITE", "ORANGE", "BLACK" };
	
	public String getName(){
		// The frequency is truncated to an index into the colour names, so 3.0 gives "BLUE" and 10
		// or above gives "Undefined CF".
		return (freqToName.length>(int)freq)?freqToName[(int)freq]:"Undefined CF";
	}
	
	public boolean isUsed(){
		// A channel counts as used while it has at least one client or provider;
		// WiFiSensorNet.refresh relies on this to drop empty channels.
		if((Clients.size()+Providers.size())>0)
			return true;
		else
			return false;
	}
	
	public ChannelFreq(double f){
		this.freq=f;
		this.Clients=new HashMap<TileEntity, Integer>();
		this.Providers=new HashMap<TileEntity, Integer>();
	}
	
	public void addClient(TileEntity c){
		Clients.put(c,1);
	}
	
	public void removeClient(TileEntity c){
		Clients.remove(c);
	}

	public void addProvider(TileEntity p){
		Providers.put(p,1);
	}
	
	public void removeProvider(TileEntity p){
		Providers.remove(p);
	}


	public TileEntity[] getClients(){
		return (TileEntity[]) Clients.keySet().toArray(new TileEntity[Clients.size()]);
	}
	public TileEntity[] getProviders(){
		return (TileEntity[]) Providers.keySet().toArray(new TileEntity[Providers.size()]);
	}
	public int getTotalClients(){
		return Clients.size();
	}
	public int getTotalProviders(){
		return Providers.size();
	}
	
}

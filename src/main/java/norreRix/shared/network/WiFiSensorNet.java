/*
 * Tracks which tile entities act as providers and clients on numbered channel frequencies. All of
 * its state is static, so every instance and caller shares one set of maps and limits, and
 * constructing an instance resets shared values. GlobFreq maps each frequency to its ChannelFreq,
 * while WiFiProviders and WiFiClients record the frequency of each tile entity; the add and remove
 * methods update both sides together. The maps are created lazily by their getters, and a provider
 * given a negative frequency receives a free one from getNewFreq.
 */
package norreRix.shared.network;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.server.TileEntity;

public class WiFiSensorNet {

	private static int MaxChannels=15;
	private static int MaxPrivateChannels=2;
	private static int UsedChannels;
	private static double CoverageRange;
	
	private static  Map WiFiProviders; // provider TE to its frequency
	private static  Map WiFiClients; // client TE to its frequency
	
	private static  Map GlobFreq;
	private static  Map PrivFreq;
	
	public static double getCoverageRange()
	{
		return CoverageRange;
	}
	public static void setCoverageRange(double r)
	{
		CoverageRange=r;
	}
	private static boolean isRangeEnforced=false;




	public static boolean isRangeEnforced() {
		return isRangeEnforced;
	}
	public static void setRangeEnforced(boolean isRangeEnforced) {
		WiFiSensorNet.isRangeEnforced = isRangeEnforced;
	}


	public static String getCFColor(double d){
		// Keys are boxed Doubles, so lookups must pass a double; a channel that has no entry yet
		// reports "Undefined".
		return (GlobFreq!=null && GlobFreq.containsKey(d))?((ChannelFreq)GlobFreq.get(d)).getName():"Undefined";
	}
	
	public WiFiSensorNet() {
		GlobFreq = WiFiSensorNet.getGlobFreq();
		UsedChannels=0;
		CoverageRange=1024;
	}
	public WiFiSensorNet(int max_freq, int max_private) {
		GlobFreq = WiFiSensorNet.getGlobFreq();
		UsedChannels=0;
		CoverageRange=1024;
		MaxChannels=max_freq;
		MaxPrivateChannels=max_private;
	}
	
	public static int getMaxPrivateChannels(){
		return MaxPrivateChannels;
	}
	
	public static int getMaxChannels(){
		return MaxChannels;
	}
	
	public static int getUsedChannels(){
		return UsedChannels;
	}
	
	public static void removeClient(TileEntity c,double freq){
		if( c!=null && WiFiClients!=null && WiFiClients.containsKey(c) )
				WiFiClients.remove(c);
		if(freq>=0 && GlobFreq!=null && GlobFreq.containsKey(freq))
			((ChannelFreq)GlobFreq.get(freq)).removeClient(c);
		
	}
	public static void removeProvider(TileEntity c,double freq){
		if( (c!=null) && (WiFiProviders!=null) && WiFiProviders.containsKey(c) )
			WiFiProviders.remove(c);
		if(freq>=0 && GlobFreq!=null && GlobFreq.containsKey(freq))
			((ChannelFreq)GlobFreq.get(freq)).removeProvider(c);
		
		System.out.println("Provider removed from CFreq:"+freq);
	}
	
	public static double addClient(TileEntity c, double freq){
		getWiFiClients();
		// A negative frequency registers nothing and returns -1; unlike addProvider, a client is
		// never given a new frequency.
		if(freq>=0){
			getChannelFreq(freq).addClient(c);
			WiFiClients.put(c,freq);
			return freq;
		}else{
			return -1;
		}
		
	}
	
	public static TileEntity[] getClientsForCFreq(double f){
		return getChannelFreq(f).getClients();
	}
	public static TileEntity[] getProvidersForCFreq(double f){
		return getChannelFreq(f).getProviders();
	}
	
	public static double addProvider(TileEntity p, double freq){
		getWiFiProviders();
		// A negative request asks for a free channel; if none is free, getNewFreq returns -1 and
		// nothing is registered.
		double cfreq=(freq<0)?getNewFreq():freq;
		if(cfreq>=0){
			getChannelFreq(cfreq).addProvider(p);
			WiFiProviders.put(p,cfreq);
		}
		return cfreq;
	}

	public static void refresh(){
		Iterator iterator = GlobFreq.keySet().iterator();  
		while (iterator.hasNext()){
		   // Removal goes through the iterator so the key set can shrink during the scan without
		   // ConcurrentModificationException; GlobFreq must already exist here.
		   double theKey = (Double)iterator.next();
		   if(!((ChannelFreq)GlobFreq.get(theKey)).isUsed())
			   iterator.remove();
		}
	}

	public WiFiSensorNet(int max_freq) {
		MaxChannels=max_freq;
	}
	

	public static boolean isWiFiNetFull(){
		int used_pub_freq=0;
		// Before any channel exists, the net is never full.
		if(GlobFreq==null){return false;}
		Iterator iterator = GlobFreq.keySet().iterator();  
		while (iterator.hasNext()){
		   double theKey = (Double)iterator.next();
		   if( ((ChannelFreq)GlobFreq.get(theKey)).isUsed() )
			   used_pub_freq++;
		}
	
		if(used_pub_freq>=MaxChannels)
			return true;
		return false;
	}
	
	public static double getNewFreq(){
		if(isWiFiNetFull()){
			System.out.println("GlobalSensorWiFi: max channels ("+MaxChannels+") reached!!!");
			return -1;
		}
		
		double ret=-1;
		Map m=getGlobFreq();
		double i=1;
		// Scans 1 to MaxChannels-1 for a channel that is absent or empty; with MaxChannels 15 and
		// channels 1 and 2 in use, this returns 3. The counter is a double so that its boxed key
		// matches the Double keys stored elsewhere.
		for(;i<MaxChannels;i++){
			if((!m.containsKey(i)) || (m.containsKey(i) && !((ChannelFreq)m.get(i)).isUsed())){
				ret=i;
				break;
			}
		}
		return ret;
	}

	public static Map getWiFiProviders (){
		if(WiFiProviders==null){ 
			WiFiProviders =new HashMap();
		}
		return WiFiProviders;
	}
	public static Map getWiFiClients (){
		if(WiFiClients==null){ 
			WiFiClients =new HashMap();
		}
		return WiFiClients;
	}
	
	public static Map getGlobFreq(){
		if(GlobFreq==null)
			GlobFreq=new HashMap();
		return GlobFreq;
	}
	// get or create Channel
	public static ChannelFreq getChannelFreq(double f){
		getGlobFreq();
		if(!GlobFreq.containsKey(f)||GlobFreq.get(f)==null)
				GlobFreq.put(f, new ChannelFreq(f));
		return (ChannelFreq) GlobFreq.get(f);
	}
}

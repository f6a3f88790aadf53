package norreRix.shared.network;

public enum CFreq_Names {

	GRAY,
	 RED,
	 PURPLE,
	 BLUE,
	 CYAN,
	 GREEN,
	 YELLOW,
	 WHITE,
	 ORANGE,
	 BLACK

	 ;
	
	/**
	 * Ordinal order must match ChannelFreq.freqToName, so RED gives 1.0.
	 */
	public double toDouble() 	{ 
		return this.ordinal ();	} 
}

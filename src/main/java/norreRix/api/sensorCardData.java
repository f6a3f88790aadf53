package norreRix.api;

/**
 * This is the data-container for sensorcards, just like sensorCardData is a data-container object for
 * ItemSensorCard <-> BlockSensorController.
 * It holds pointer to the associated ISensorCardModule which provides getReading(), getTarget() and so on
 *
 *
 */
public class sensorCardData {

	//modes:
	//0 - blank card
	//1..7 or more with mods
	public int sensorCardType = 0;
	
	//This is used when the cardType is zero and a real card is not associated with this object
	public String sensorCardTypeName = "Blank Sensor Card";
	/**
	 * Overwritten by the module constructor, which derives it from the module's class name.
	 */
	public String name="sensorcard.blank";
	
	//Pointer to the real Card Module, which 
	//is associated with this datacontainer
	protected ISensorCardModule cardModule;

	/**
	 * Public, so it can change without going through setDisabled or setEnabled.
	 */
	public boolean isDisabled = false;
	
	/**
	 * 
	 * @param parCardName Name of the card
	 * @param parCardModule 
	 */
	public sensorCardData(String parCardName, ISensorCardModule parCardModule)
	{
		// The module must not be null; its class name is read two lines down.
		sensorCardTypeName = parCardName;
		cardModule=parCardModule;
		// Derived key, e.g. a module class Card_Foo gives "card.Card.Foo".
		name="card."+cardModule.getClass().getSimpleName();
		// Only runs when an underscore sits after index 0, so a name whose only underscore is its
		// first character keeps it.
		if (name.indexOf("_") > 0) name = name.replaceAll("_",".");
	}
	
	public sensorCardData()
	{
		//This constructor is used to get a blank sensor card objcet
	}
	
	public sensorCardData(int parType)
	{
		sensorCardType = parType;
	}
	
	/**
	 * Returns the number of totally available sensors provided by this SensorcardModule
	 */
	public int getTotalSensors()
	{
		// -1 means no module at all, apart from a module that has zero sensors.
		if(cardModule != null)
			return cardModule.getNames().length;
		else 
			return -1;
	}	
	
	/**
	 * A set module's name wins over the stored type name, which only shows for blank cards.
	 */
	public String getSensorCardTypeName()//gibt die Bezeichnung der Karte zurÃ¼ck
	{
		//This is very ugly, and may cause complications if the card gets put
		//before computerSensor-> maybe do some registering here
		if (cardModule != null)
			return cardModule.getModuleName();
		else
			return sensorCardTypeName;
	}
	
	/**
	 * Setters return this so calls can be chained.
	 */
	public sensorCardData setSensorCardTypeName(String parName)
	{
		sensorCardTypeName=parName;
		return this;
	}

	public String getName() {
		return name;
	}

	public sensorCardData setName(String parName) {
		 this.name=parName;
		 return this;
	}
	/**
	 * Needs a module set; unlike getTotalSensors there is no null check here.
	 */
	public String[] getSensors() {
		return cardModule.getNames();
	}
	
	/**
	 * Returns the name of the sensor. Needs an sid. This value is a virtual SensorId!
	 * If you have 1,2 and 4,5 sensors, the 4th sensor will have sid 3. This is only needed for
	 * the control interface and is used to enumerate the sensors trough logic, not by their name!
	 * 
	 * @param index The sid of the sensor and the sensors vector (index)
	 * @return Returns the name of this sensor
	 */
	public String getSensorName(int index) {

		//TODO Exception handling
		if(cardModule != null && cardModule.getNames().length >= index)
			return cardModule.getName(index);
		else return "undefined";
		
	}
	
	public ISensorCardModule getCardModule()
	{
		return cardModule;
	}
	
	public sensorCardData setCardModule(ISensorCardModule parISensorCardModule)
	{
		cardModule=parISensorCardModule;
		return this;
	}

	public int getSensorCardType() {
		return sensorCardType;
	}
	
	public sensorCardData setSensorCardType(int parType) {
		sensorCardType = parType;
		return this;
	}
	
	public boolean isDisabled()
	{
		return isDisabled;
	}
	
	public sensorCardData setDisabled()
	{
		isDisabled = true;
		return this;
	}
	public sensorCardData setEnabled()
	{
		isDisabled = false;
		return this;
	}
}

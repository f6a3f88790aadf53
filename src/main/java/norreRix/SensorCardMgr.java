package norreRix;

import java.util.HashMap;
import java.util.Map;

import norreRix.api.sensorCardData;
import norreRix.shared.Config;

/**
 * Keeps the sensor cards by their type. CardAPI reaches it by name.
 */
public class SensorCardMgr {

	/**
	 * Static, so it is shared by every world for the life of the process.
	 */
	private static Map<Integer, sensorCardData> cards = new HashMap<Integer, sensorCardData>();

	/**
	 * A card of type 0 gets its type from the config, by default the next free one.
	 */
	public static void addSensorCard(sensorCardData sensorCard, Object[] arguments) {
		if (sensorCard.getSensorCardType() == 0) {
			// Example: with types 1 and 2 taken, a new card is offered 3. An id already saved in
			// the config can still win over it.
			int type = 1;
			while (cards.containsKey(type)) type++;
			sensorCard.setSensorCardType(Config.getOrSetSensorCardId(sensorCard.getName(), type));
		}
		// A card with a type already present replaces the earlier one.
		cards.put(sensorCard.getSensorCardType(), sensorCard);
	}

	public static sensorCardData getSensorCard(int type) {
		return cards.get(type);
	}
}

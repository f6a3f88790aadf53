package norreRix.shared;

import net.minecraft.server.Item;

/**
 * Transmitter card: its data is the channel frequency, 0 is a blank card.
 */
public class ItemWiFiTransmitter extends Item {

    public ItemWiFiTransmitter(int id)
    {
        super(id);
        a("transmittercard");
    }
}

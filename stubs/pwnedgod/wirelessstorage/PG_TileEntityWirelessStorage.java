// Stand-in for a wireless energy storage add-on's tile on the Minecraft 1.2.5 server: its readable fields.
package pwnedgod.wirelessstorage;

import net.minecraft.server.TileEntity;

public class PG_TileEntityWirelessStorage extends TileEntity {

    public int field_43923_int;
    public int field_84932_int;
    public int field_21394_int;
    public String field_44983_str = "";
    public boolean discharging;
    public boolean charging;
    public int field_78647_int;
    public String field_53333_str = "";
}

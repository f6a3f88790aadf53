// Stand-in for Forge on the Minecraft 1.2.5 server: one value of a configuration file.
package forge;

public class Property {

    public String value;
}

// Stand-in for the Minecraft 1.2.5 server: an item type, registered by id.
package net.minecraft.server;

public class Item {

    public static final Item[] byId = new Item[32000];

    public static final Item COAL = new Item(263).a("coal");
    public static final Item DIAMOND = new Item(264).a("diamond");

    public final int id;
    private String name;

    public Item(int id) {
        this.id = id;
        byId[id] = this;
    }

    public Item a(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    /** The name of a stack of this item; items with subtypes name each data apart. */
    public String a(ItemStack stack) {
        return getName();
    }

    /** The block data an item stack of this data places; items without subtypes place 0. */
    public int filterData(int data) {
        return 0;
    }

    /** The player uses a stack of this item on the block at x, y, z. */
    public boolean interactWith(ItemStack stack, EntityHuman player, World world, int x, int y, int z, int side) {
        return false;
    }
}

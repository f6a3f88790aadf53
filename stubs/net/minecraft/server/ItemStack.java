// Stand-in for the Minecraft 1.2.5 server: a count of one item with its data.
package net.minecraft.server;

public class ItemStack {

    public int id;
    public int count;
    private int data;

    public ItemStack(int id, int count, int data) {
        this.id = id;
        this.count = count;
        this.data = data;
    }

    public ItemStack(Block block, int count, int data) {
        this(block.id, count, data);
    }

    public Item getItem() {
        return Item.byId[id];
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    /** Splits n items off into a new stack. */
    public ItemStack a(int n) {
        count -= n;
        return new ItemStack(id, n, data);
    }

    public String toString() {
        return count + "x" + id + "@" + data;
    }
}

// Stand-in for the Minecraft 1.2.5 server: the slots of an open screen.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {

    public final List<Slot> slots = new ArrayList<Slot>();

    protected Slot a(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /** Whether the player may keep this open. */
    public abstract boolean b(EntityHuman player);

    /** Shift-click on slot i: the stack moved, or null. */
    public ItemStack a(int i) {
        return null;
    }
}

// Stand-in for the Minecraft 1.2.5 server: a player, its clicks, chat and open container.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import forge.MinecraftForge;

public class EntityHuman extends EntityLiving {

    public String name;
    public final PlayerInventory inventory = new PlayerInventory(this);
    public final List<String> messages = new ArrayList<String>();
    public Container activeContainer;

    public EntityHuman(World world, String name) {
        super(world);
        this.name = name;
    }

    /** The stack in hand. */
    public ItemStack U() {
        return inventory.getItem(inventory.itemInHandIndex);
    }

    /** A chat message to this player. */
    public void a(String message) {
        messages.add(message);
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        activeContainer = (Container) MinecraftForge.getGuiHandler(mod).getGuiElement(id, this, world, x, y, z);
    }

    /** Right-click on x, y, z: the block's interact, else the held item is used there. */
    public boolean rightClick(World world, int x, int y, int z) {
        Block block = Block.byId[world.getTypeId(x, y, z)];
        boolean done = block != null && block.interact(world, x, y, z, this);
        ItemStack held = U();
        if (!done && held != null) {
            done = held.getItem().interactWith(held, this, world, x, y, z, 1);
        }
        if (held != null && held.count <= 0) {
            inventory.setItem(inventory.itemInHandIndex, null);
        }
        return done;
    }

    /** Breaks the block: cleared (its remove runs), then postBreak, then its drops. */
    public void breakBlock(World world, int x, int y, int z) {
        Block block = Block.byId[world.getTypeId(x, y, z)];
        int data = world.getData(x, y, z);
        if (block == null) {
            return;
        }
        world.setTypeId(x, y, z, 0);
        block.postBreak(world, x, y, z, data);
        block.b(world, x, y, z, data, 1.0F);
    }
}

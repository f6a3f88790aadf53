// Stand-in for the Minecraft 1.2.5 server's part, as an example: loads the mod, builds a small
// world and plays one player's clicks on a sensor and a controller.
package net.minecraft.server;

import java.util.Arrays;

import norreRix.shared.TileEntityComputerSensor;
import norreRix.shared.TileEntitySensorController;

public class ExampleServer {

    public static void main(String[] args) {
        ModLoader.loadMod(new mod_ccSensors());
        int blockId = mod_ccSensors.sensorBlock.id;

        World world = new World();
        EntityHuman player = new EntityHuman(world, "Player");
        world.setTypeId(1, 64, 0, Block.CHEST.id);
        TileEntityChest chest = (TileEntityChest) world.getTileEntity(1, 64, 0);
        chest.setItem(0, new ItemStack(Item.DIAMOND.id, 5, 0));
        chest.setItem(3, new ItemStack(Item.COAL.id, 64, 0));

        // The player places a sensor and a controller.
        player.inventory.setItem(0, new ItemStack(blockId, 1, 0));
        player.rightClick(world, 0, 64, 0);
        player.inventory.setItem(0, new ItemStack(blockId, 1, 1));
        player.rightClick(world, 4, 64, 0);

        // Two blank transmitter cards take the controller's channel; one goes into the sensor.
        player.inventory.setItem(0, new ItemStack(mod_ccSensors.ComputerTransmitterCard.id, 2, 0));
        player.rightClick(world, 4, 64, 0);
        player.rightClick(world, 0, 64, 0);

        // An inventory sensor card into the sensor.
        player.inventory.itemInHandIndex = 1;
        player.inventory.setItem(1, new ItemStack(mod_ccSensors.ComputerSensorCard.id, 1, 1));
        player.rightClick(world, 0, 64, 0);

        // The other tuned card into the controller, which maps the sensors on its channel.
        player.inventory.itemInHandIndex = 0;
        player.rightClick(world, 4, 64, 0);

        world.tick();

        for (String message : player.messages) {
            System.out.println("Message: " + message);
        }
        TileEntityComputerSensor sensor = (TileEntityComputerSensor) world.getTileEntity(0, 64, 0);
        System.out.println("Sensor reading: " + Arrays.deepToString(sensor.lastReading));
        TileEntitySensorController controller = (TileEntitySensorController) world.getTileEntity(4, 64, 0);
        System.out.println("Controller channel " + controller.channelFreq + ", sensors: " + controller.sensors.keySet());
    }
}

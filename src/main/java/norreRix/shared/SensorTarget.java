package norreRix.shared;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.server.IInventory;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

/**
 * What a sensor module reads: a tile entity, or an inventory (a double chest wrapped as one) at
 * the position where it was found.
 */
public class SensorTarget {

	private Object targetObj;
	private int x, y, z;

	public SensorTarget(TileEntity tile) {
		targetObj = tile;
		// The position is copied here. Later changes to the tile's coordinates are not followed.
		x = tile.x; y = tile.y; z = tile.z;
	}

	public SensorTarget(World world, IInventory inventory, int px, int py, int pz) {
		targetObj = inventory;
		// The world is not kept; only the inventory and the given position are.
		x = px; y = py; z = pz;
	}

	public Object getTargetObj() {
		return targetObj;
	}

	public String getName() {
		// An inventory reports its own name, and any other target gives its simple class name.
		return (targetObj instanceof IInventory) ? ((IInventory)targetObj).getName() : targetObj.getClass().getSimpleName();
	}

	/**
	 * Name and position as name/value pairs.
	 */
	public ArrayList toList() {
		// Example: a chest at 1,64,0 gives Name, Chest, X, 1, Y, 64, Z, 0.
		return new ArrayList(Arrays.asList("Name", getName(), "X", x, "Y", y, "Z", z));
	}
}

/*
 * Scans the tile entities in a cube around a block position and reads object fields by reflection.
 * The three scanning methods share one loop: every offset from -ranges to ranges on each axis,
 * skipping the centre block, keeping tiles that are instances of the filter class (any TileEntity
 * when the filter is null). They differ only in whether results go into a list, a SensorTarget
 * array or a map keyed by coordinates. The reflection methods turn fields into "name;value"
 * strings.
 */
package norreRix.shared;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

public class Util {

	
	public static void log(Class source, String message){
		System.out.println("[" + source.getSimpleName() + "] " + message);
	}
	
	public static List getAdjacentTiles(World world, int px, int py, int pz, int ranges, Class filter) {
		List l = new ArrayList();
		if (filter == null) filter = TileEntity.class;

		// With ranges 1 this visits 3*3*3 = 27 positions and queries 26 of them; ranges 0 or
		// negative yields an empty result.
		for (int y = 0 - ranges; y <= ranges; y++) {
			for (int x = 0 - ranges; x <= ranges; x++) {
				for (int z = 0 - ranges; z <= ranges; z++) {
					if (x == 0 && y == 0 && z == 0) continue;

					TileEntity tile = world.getTileEntity(px + x, py + y, pz + z);
					if (tile != null && filter.isInstance(tile))
						l.add(tile);
				}
			}
		}
		return l;
	}

    public static SensorTarget[] getAvailableTargets(World world, int px, int py, int pz, int ranges, Class filter){
        List<SensorTarget> l = new ArrayList<SensorTarget>();
		if (filter == null) filter = TileEntity.class;

		for (int y = 0 - ranges; y <= ranges; y++) {
			for (int x = 0 - ranges; x <= ranges; x++) {
				for (int z = 0 - ranges; z <= ranges; z++) {
					if (x == 0 && y == 0 && z == 0) continue;

					TileEntity tile = world.getTileEntity(px + x, py + y, pz + z);
					if (tile != null && filter.isInstance(tile)) {
                        // Sensor blocks themselves are never offered as targets, even when the
                        // filter admits them.
                        if (tile instanceof TileEntityComputerSensor) continue;
                        l.add(new SensorTarget(tile));
                    }
				}
			}
		}
		return l.toArray(new SensorTarget[ l.size()] );
	}

	public static Map getAdjacentTileswLoc(World world, int px, int py, int pz, int ranges, Class filter){
		Map m = new HashMap();
		if (filter == null) filter = TileEntity.class;

		for (int y = 0 - ranges; y <= ranges; y++) {
			for (int x = 0 - ranges; x <= ranges; x++) {
				for (int z = 0 - ranges; z <= ranges; z++) {
					if (x == 0 && y == 0 && z == 0) continue;

					TileEntity tile = world.getTileEntity(px + x, py + y, pz + z);
					if (tile != null && filter.isInstance(tile)) {
						// The key is the absolute position, e.g. px 10, py 64, pz -3 with offset x
						// 1 gives "11,64,-3"; each position is visited once, so keys never
						// collide.
						m.put( "" + (px + x) + "," + (py+y) + "," + (pz+z), tile );
					}
				}
			}
		}

		return m;
	}

	public final static Object[] getModEntityFields(String classname, Object obj, String[] fields){
		List<String> ret = new ArrayList<String>();
		try {
			Class cls = Class.forName(classname);

			for (String fname : fields){
				Field fld = null;
				try{
					// Declared fields come first, including private ones of this class; getField
					// is the fallback for public fields inherited from superclasses, and names
					// found by neither are skipped.
					fld = cls.getDeclaredField(fname);
				}
				catch(NoSuchFieldException nfex) {
					try {
						fld = cls.getField(fname);
					}
					catch(NoSuchFieldException ne) {

					} catch(SecurityException se) {

					}
				}
				if (fld == null) continue;
				// Needed for private or protected fields, which get would otherwise reject with
				// IllegalAccessException.
				if (!fld.isAccessible())
					fld.setAccessible(true);
				System.out.println( fld.getName() + ";" + fld.getType() + ";" + fld.get(obj));
				ret.add( fld.getName() + ";" + fld.get(obj));
			}
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		}

		// Any caught exception ends the scan early, so the array holds only the fields read before
		// it, or nothing if the class was not found.
		return ret.toArray(new Object[ret.size()]);
	}

	public final static Object[] getModEntityAllFields(String classname, Object obj){
		List<String> ret = new ArrayList<String>();
		try {
			Class cls = Class.forName(classname);
			// Only fields declared by the named class itself are read here, not inherited ones.
			Field[] flds = cls.getDeclaredFields();

			for (Field fld: flds) {

				if (fld == null) continue;
				if (!fld.isAccessible())
					fld.setAccessible(true);
				System.out.println( "FIELD " + fld.getName() + " = " + fld.getType() + " = " + fld.get(obj));
				ret.add( fld.getName() + ";" + fld.get(obj));
			}
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		}

		return ret.toArray(new Object[ret.size()]);
	}

	// digit character for 1-9, '0' for anything else
	public static Character getChar(int pos)
			{
		switch (pos) {
			default:
			case 0: return '0';
			case 1: return '1';
			case 2: return '2';
			case 3: return '3';
			case 4: return '4';
			case 5: return '5';
			case 6: return '6';
			case 7: return '7';
			case 8: return '8';
			case 9: return '9';
		}
	}

}

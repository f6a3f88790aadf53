package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.Config;
import norreRix.shared.SensorTarget;
import norreRix.shared.Util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

/**
 * The common part of the sensor modules. Reading n lists the targets that pass
 * targetFilterMap[n] and reads the fields of fieldMap[n] from each.
 */
public abstract class BaseSensor implements ISensorCardModule {

	protected String name;
	protected String shortName;
	protected String[] names;
	protected String[] targetFilterMap;
	protected String[] fieldMap;
	protected HashMap repository;
	public int sensorRange;

	/**
	 * Filter classes by reading; null where the class can't be loaded here, which matches nothing.
	 */
	protected Class[] targetFilters;
	/**
	 * One fixed target per module instance. Every sensor using the same registered card type
	 * shares it, which is why the test world clears it.
	 */
	private SensorTarget target = null;

	/**
	 * "" takes any tile entity.
	 */
	protected void initTargetFilters() {
		// This must run after targetFilterMap is set. Index n here matches reading n.
		targetFilters = new Class[targetFilterMap.length];
		for (int n = 0; n < targetFilterMap.length; n++) {
			try {
				// Only a missing class is caught. Other errors from loading or initialising the
				// class propagate.
				targetFilters[n] = "".equals(targetFilterMap[n]) ? TileEntity.class : Class.forName(targetFilterMap[n]);
			} catch (ClassNotFoundException e) {
				Util.log(getClass(), "Target class not found: " + targetFilterMap[n]);
			}
		}
	}

	public String getName(int number) {
		return names[number];
	}

	public String[] getNames() {
		return names;
	}

	public String getModuleName() {
		return name;
	}

	public String getModuleShortName() {
		return shortName;
	}

	public String getFieldsForReading(int sensor_nr) {
		// Without a fieldMap, every reading has no fields and so returns each target's
		// description.
		return (fieldMap != null) ? fieldMap[sensor_nr] : "";
	}

	public String getTargetsForReading(int sensor_nr) {
		return targetFilterMap[sensor_nr];
	}

	public boolean hasGUI(int sensor_nr) {
		return false;
	}

	public Object getGui(int sensor_nr) {
		return null;
	}

	/**
	 * A fixed target replaces the area scan; null clears it.
	 */
	public boolean setTarget(SensorTarget parTarget) {
		target = parTarget;
		return true;
	}

	public SensorTarget getTarget() {
		return target;
	}

	/**
	 * The range is kept at most Config.MAX_SENSOR_RANGE.
	 */
	public int setRange(int range) {
		// Only the upper bound is applied.
		sensorRange = Math.min(range, Config.MAX_SENSOR_RANGE);
		return sensorRange;
	}

	public int getRange() {
		return sensorRange;
	}

	public SensorTarget[] getAvailableTargets(World world, int x, int y, int z, int sensor_nr, int sensor_mode) {
		// A filter class that did not load yields no targets rather than an error.
		if (targetFilters[sensor_nr] == null) return new SensorTarget[0];
		return Util.getAvailableTargets(world, x, y, z, sensorRange, targetFilters[sensor_nr]);
	}

	public SensorTarget[] getAvailableTargets(World world, int x, int y, int z, int sensor_nr, String prefix) {
		ArrayList<SensorTarget> ret = new ArrayList<SensorTarget>();
		// The prefix match is case-sensitive, and "" keeps every target.
		for (SensorTarget t : getAvailableTargets(world, x, y, z, sensor_nr, 0)) {
			if (t.getName().startsWith(prefix)) ret.add(t);
		}
		return ret.toArray(new SensorTarget[ret.size()]);
	}

	/**
	 * This uses the range and filter passed in, not sensorRange or targetFilters.
	 */
	public int getAvailableTargetsCount(World world, int x, int y, int z, int range, Class filter) {
		return Util.getAdjacentTiles(world, x, y, z, range, filter).size();
	}

	/**
	 * For each target, the fields of fieldMap[n] as name followed by value; those that begin with
	 * ':' come from getCustomValue, and no fields give the target's description.
	 */
	public Object[] getReading(World world, int x, int y, int z, int sensor_mode, Object[] args) {
		// A fixed target replaces the scan entirely. In the scan, sensor_mode serves as the
		// reading number.
		SensorTarget[] targets = (target != null) ? new SensorTarget[] { target } : getAvailableTargets(world, x, y, z, sensor_mode, 0);
		String fields = getFieldsForReading(sensor_mode);
		ArrayList ret = new ArrayList();

		for (SensorTarget t : targets) {
			if (fields.length() == 0) {
				ret.addAll(t.toList());
				continue;
			}
			// The list is split on commas without trimming, so "a, b" looks up a field named " b".
			// Example: "energy,:items" gives "energy", its value, then whatever getCustomValue
			// returns for ":items".
			for (String f : fields.split(",")) {
				if (f.startsWith(":")) {
					ret.addAll(getCustomValue(f, t.getTargetObj()));
				} else {
					ret.add(f);
					ret.add(getFieldValue(t.getTargetObj(), f));
				}
			}
		}
		return ret.toArray(new Object[ret.size()]);
	}

	/**
	 * A field of the target or its superclasses, of any visibility: numbers, booleans and
	 * strings as they are, anything else as its string; "nil" when the target has no such field.
	 */
	private Object getFieldValue(Object obj, String f) {
		// The first class up the chain that declares the name wins, so a subclass field hides one
		// of the same name above it.
		for (Class cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
			try {
				Field fld = cls.getDeclaredField(f);
				// This lets private and protected fields be read as well.
				fld.setAccessible(true);
				Object v = fld.get(obj);
				// A null value becomes the string "null".
				return (v instanceof Number || v instanceof Boolean || v instanceof String) ? v : String.valueOf(v);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Also reached when the field exists but could not be read on any class.
		return "nil";
	}

	/**
	 * Values for the fields that begin with ':'; modules override this.
	 */
	protected ArrayList getCustomValue(String f, Object obj) {
		return new ArrayList();
	}

	/**
	 * The stack as a table: id, data, count and name.
	 */
	public HashMap getItemInfo(ItemStack stack) {
		HashMap info = new HashMap();
		info.put("id", stack.id);
		info.put("data", stack.getData());
		info.put("count", stack.count);
		info.put("name", stack.getItem().a(stack));
		return info;
	}

	/**
	 * Whether all its target classes load here.
	 */
	public boolean isUsable() {
		for (Class c : targetFilters) {
			// One filter class that did not load makes the whole module unusable, even when the
			// others load.
			if (c == null) return false;
		}
		return true;
	}

	/**
	 * The tile at the used position becomes the fixed target when it passes one of the filters.
	 */
	public boolean onUse(ItemStack parItemStack, EntityHuman parEntityPlayer, World parWorld, int parX, int parY, int parZ, int parSide) {
		// An empty position gives null, which no filter matches, so the use is refused.
		TileEntity tile = parWorld.getTileEntity(parX, parY, parZ);
		for (Class c : targetFilters) {
			// The first matching filter wins, and the result of setTarget is returned.
			if (c != null && c.isInstance(tile)) return setTarget(new SensorTarget(tile));
		}
		return false;
	}
}

/*
 * Reads IndustrialCraft2 reactor and energy-storage block state through reflection for a sensor
 * card. The constructor fills three parallel tables (display names, target class filters and
 * comma-separated field lists), registers the "size" key in the shared repository map, and
 * resolves the reactor class once. Reactor values are read field by field from that class. The
 * chamber count comes from scanning for chamber tile entities next to the reactor, and it feeds
 * the derived heat limit and the number of inventory columns walked. Every result list alternates
 * a key with its value.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.ItemStack;
import net.minecraft.server.ModLoader;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

public class SensorModule_IC2 extends BaseSensor implements ISensorCardModule {

	/**
	 * Resolved in the constructor and null when the class cannot be loaded; getReactorContent then
	 * returns null, while getNuclearReactorValue retries the lookup first.
	 */
	private Class reactorClass = null;

	public SensorModule_IC2() {
		name = "IndustrialCraft2 SensorModule";
		shortName = "IC2";
		
		// Index i of names, targetFilterMap and fieldMap belong together: "Reactor" (index 1)
		// filters on the reactor class and reads the fields listed in fieldMap[1]. Field entries
		// starting with ":" are values computed by getCustomValue rather than read as fields.
		names = new String[]{"TargetInfo","Reactor","EUStorage","WirelessEUStorage","ReactorContent"};
		
		targetFilterMap = new String[]{
			"",
			"ic2.common.TileEntityNuclearReactor",
			"ic2.common.TileEntityElectricBlock",
			"pwnedgod.wirelessstorage.PG_TileEntityWirelessStorage",
			"ic2.common.TileEntityNuclearReactor",
		};
		

		fieldMap = new String[]{
			"",
			"heat,maxheat,output,lastOutput,addedToEnergyNet,:size",
			"tier,maxStorage,energy,output,redstoneMode,addedToEnergyNet",
			"field_43923_int,field_84932_int,field_21394_int,field_44983_str,discharging,charging,field_78647_int,field_53333_str",
			":Content",
		};

		repository = new HashMap();
		// getCustomValue only stores keys registered here, so "size" starts as null until the
		// first size reading.
		repository.put("size", null);
		
		sensorRange = 10;
		
		this.initTargetFilters();
		
		// initialize vars
		try {
			// A missing class only logs a warning, so the module still constructs when IC2 is
			// absent.
			reactorClass = Class.forName("ic2.common.TileEntityNuclearReactor");
		} catch (ClassNotFoundException e) {
			ModLoader.getLogger().warning("Can't find Reactor Class.  reason:" + e.getLocalizedMessage());
		} catch (SecurityException e) {
		}
	}

	/**
	 * Counts the reactor chambers directly adjacent to the given position.
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 */
	@SuppressWarnings({ "rawtypes" })
	private int getReactorSize(World world, int x, int y, int z) {
		int ret = 0;
		Class reactorChamber = null;
		try {
			reactorChamber = Class.forName("ic2.common.TileEntityReactorChamber");
			if (reactorChamber != null) {
				// A range of 1 passed with the chamber class restricts the count to that class; if
				// the class is not found the method returns 0.
				ret = this.getAvailableTargetsCount(world, x,y,z, 1, reactorChamber);
			}
		} catch (ClassNotFoundException e) {
		}
		return ret;
	}

	@SuppressWarnings({ "rawtypes"})
	private ArrayList getNuclearReactorValue(String[] fields,TileEntity target) {
		// If this retry also fails, getDeclaredField below throws a NullPointerException, which
		// the final generic catch prints.
		if (reactorClass == null) {
			try {
				reactorClass = Class.forName("ic2.common.TileEntityNuclearReactor");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		ArrayList ret = new ArrayList();
		try {
			// Computed once and reused by both the "chambers" and "maxheat" entries.
			int chambers = getReactorSize(target.world, target.x, target.y, target.z);

			for(String f : fields) {
				ret.add(f);
				if (f.equalsIgnoreCase("chambers")) {
					ret.add(chambers);
				} else if (f.equalsIgnoreCase("maxheat")) {
					// Derived rather than read; for example, 3 chambers give 10000 + 1000*3 =
					// 13000.
					ret.add( 10000 + (1000*chambers) );
				} else {
					Field field = null;
					try {
						// Declared fields are tried first, which covers private ones. Public
						// inherited fields are the fallback. If neither exists, the value becomes
						// "nil".
						field = reactorClass.getDeclaredField(f);
					} catch (NoSuchFieldException e) {
						try {
							field = reactorClass.getField(f);
						} catch (NoSuchFieldException e1) {
						} catch (SecurityException e1) {
						}
					}

					if(field != null) {
						if (!field.isAccessible()) {
							// Required before reading private declared fields, otherwise field.get
							// throws IllegalAccessException.
							field.setAccessible(true);
						}
						
						Class cls = field.getType();

						// Boxed Short values are re-parsed into Integer. The listed boolean,
						// numeric and String types pass through unchanged, and anything else is
						// stored as its toString text.
						if (cls == Short.class) {
							ret.add(Integer.valueOf(field.get(target).toString()));
						} else if (cls == Boolean.class || cls == String.class
								|| cls == boolean.class || cls==double.class || cls == float.class
								|| cls == Float.class || cls == Double.class
								|| cls == Integer.class || cls == int.class) {
							ret.add(field.get(target));
						} else {
							ret.add(field.get(target).toString());
						}
						System.out.println("Reading:" + f + ":" + field.getType().getSimpleName() + "=" + field.get(target));
					} else {
						ret.add("nil");
					}
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("Exception:" + e.getLocalizedMessage());
		}
		return ret;
	}

	
	@SuppressWarnings({ "rawtypes","unchecked" })
	@Override
	protected ArrayList getCustomValue(String f,Object obj) {
		ArrayList ret = new ArrayList();

		// Drops the leading ":", so ":size" becomes "size"; an empty f throws here.
		String key = f.substring(1);
		
		System.out.println("DEBUG] getCustomValue f:" + f + ", obj:" + obj.getClass().getName() );
		
		if ("Content".equalsIgnoreCase(key)) {
			System.out.println("DEBUG] getCustomValue getreactorcontent");
			// Casts obj to TileEntity without the instanceof check used by the size branch.
			ret.addAll( this.getReactorContent( new SensorTarget((TileEntity)obj)));
		} else if ("size".equalsIgnoreCase(key)) {
			System.out.println("DEBUG] getCustomValue getreactorsize");
			if (obj instanceof TileEntity) {
				TileEntity target = (TileEntity)obj;
				ret.add("size");
				int size = getReactorSize(target.world, target.x, target.y, target.z);
				ret.add(size);
				// Only updates keys already present in the repository, as set up in the
				// constructor.
				if (repository != null) {
					if (repository.containsKey(key)) {
						repository.put(key,size);
						System.out.println("DEBUG] saved to repository:" + key + " = " + repository.get(key));
					}
				}
			}
		} else if ("maxheat".equalsIgnoreCase(key)) {
		}
		
		return ret;
	}

	@SuppressWarnings("unchecked")
	private ArrayList getReactorContent(SensorTarget src) {

		if (reactorClass == null) {
			return null;
		}

		ArrayList ret = new ArrayList();
		int size = this.getReactorSize( ((TileEntity)src.getTargetObj()).world, ((TileEntity)src.getTargetObj()).x, ((TileEntity)src.getTargetObj()).y, ((TileEntity)src.getTargetObj()).z);
		try {
			Method mcoord = reactorClass.getMethod("getMatrixCoord", new Class[]{int.class,int.class});
			// Walks size + 3 columns of 6 rows; for example, 2 chambers give 5 * 6 = 30 calls to
			// getMatrixCoord.
			for (int s=0;s<size+3;s++) {
				for (int w=0;w<6;w++) {
					ItemStack temp = ((ItemStack)mcoord.invoke(src.getTargetObj(), new Object[]{s,w}));
					if (temp != null) {
						System.out.println(s+","+w+" - "+temp.id + ":"+ temp.getData() + ";" + temp.getItem().getName() + "," + temp.toString() );
						// Each non-empty position adds its "s,w" string, followed by getItemInfo's
						// result.
						ret.add(s+","+w);
						ret.add(this.getItemInfo(temp));
					}
				}
			}
			// On a reflection failure the trace is printed and the entries collected so far are
			// still returned.
			return ret;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@SuppressWarnings({ "rawtypes","unchecked" })
	private ArrayList getReactorContent(TileEntity tileEntity) {

		if (reactorClass == null) {
			return null;
		}
		
		ArrayList ret = new ArrayList();
		int size = this.getReactorSize( tileEntity.world, tileEntity.x, tileEntity.y, tileEntity.z);
		System.out.println("DEBUG] getReactorContent size:" + size);
		try {
			Method mcoord = reactorClass.getMethod("getMatrixCoord", new Class[]{int.class,int.class});
			for (int s=0;s<size+3;s++) {
				for (int w=0;w<6;w++) {
					ItemStack temp = ((ItemStack)mcoord.invoke(tileEntity, new Object[]{s,w}));
					if (temp != null) {
						System.out.println(s+","+w+" - "+temp.id + ":"+ temp.getData() + ";" + temp.getItem().getName() + "," + temp.toString() );
						ret.add(s+","+w);
						ret.add(this.getItemInfo(temp));
					}
				}
			}
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		System.out.println("DEBUG] getReactorContent return size:" + ret.size());
		
		return ret;
	}

	@SuppressWarnings({ "rawtypes"})
	private ArrayList getNuclearReactorAllValues(String[] fields,TileEntity target) {
		Class reactorClass = null;
		ArrayList ret = new ArrayList();
		try {
			reactorClass = Class.forName("ic2.common.TileEntityNuclearReactor");
			// Returns every declared field of the reactor class as name/value pairs, using its own
			// fresh class lookup.
			Field[] fieldList = reactorClass.getDeclaredFields();
			for(Field field : fieldList) {
				if(field != null) {
					if (!field.isAccessible()) {
						field.setAccessible(true);
					}
					System.out.println("FIELD " + field.getName() + " = " 
							+ field.getType() + " = " + field.get(target));
					ret.add(field.getName());
					ret.add(field.get(target));
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("Exception:" + e.getLocalizedMessage());
		}
		return ret;
	}	
	
}

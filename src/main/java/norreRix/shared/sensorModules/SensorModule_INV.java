/*
 * Finds inventories around a sensor block and reports on them as flat key/value lists.
 * getAvailableTargets scans a cube of sensorRange around the sensor, skipping the centre and
 * sensor tile entities. When it finds two neighbouring chests it wraps them in one large-chest
 * inventory and skips the second half later in the scan. getReading uses a preset target when one
 * exists, otherwise that scan. Its method index selects target info, slot counts, or per-slot item
 * details, and extra arguments act as field names or item filters. getAdjacentInventories repeats
 * the same chest-pairing scan but returns raw inventory objects.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;
import norreRix.shared.TileEntityComputerSensor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.server.AxisAlignedBB;
import net.minecraft.server.Block;
import net.minecraft.server.IInventory;
import net.minecraft.server.InventoryLargeChest;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntity;
import net.minecraft.server.TileEntityChest;
import net.minecraft.server.World;

public class SensorModule_INV extends BaseSensor implements ISensorCardModule {

	/**
	 * Hides the inherited field of the same name, so the scans in this class read 2 here. That
	 * gives a 5x5x5 cube minus the centre, 124 positions.
	 */
	public int sensorRange = 2;
	protected LinkedList adjacentInv = null;
	
	public SensorModule_INV() {
		name = "Inventory SensorModule";
		shortName = "INV";

		names = new String[]{"TargetInfo","InventoryInfo","InventoryContent"};

		// All three reading kinds accept any IInventory.
		targetFilterMap = new String[]{
				"net.minecraft.server.IInventory",
				"net.minecraft.server.IInventory",
				"net.minecraft.server.IInventory"
		};

		sensorRange = 2;
		
		this.initTargetFilters();
	}

	/**
	 * IInventoryからインベントリ情報を取得する
	 * @param inventory
	 * @param arg - 取得したい情報(String)を配列にして渡す。引数を省略するとすべての情報を取得する。
	 * @return
	 */
	public ArrayList getInventoryInfo(IInventory inventory, ArrayList arg) {
		ArrayList ret = new ArrayList();
		// One pass over the slots supplies every count, however many fields are requested.
		int[] counts = getInventoryCounts(inventory);
		
		String[] fields = null;
		if (arg == null || arg.size() == 0) {
			fields = new String[]{ "EmptySlots","UsedSlots","Size","TotalItems" };
		} else {
			// Every element of arg must be a String, or toArray throws ArrayStoreException.
			fields = (String[])arg.toArray(new String[arg.size()]);
		}

		// Each name is echoed before its value. "Items" gets an empty string, and an unrecognised
		// name is added with no value after it.
		for(String f : fields) {
			ret.add(f);
			if (f.equalsIgnoreCase("emptyslots")) {
				ret.add(counts[0]);
			} else if (f.equalsIgnoreCase("UsedSlots")) {
				ret.add(counts[1]);
			} else if (f.equalsIgnoreCase("Size")) {
				ret.add(inventory.getSize());
			} else if (f.equalsIgnoreCase("TotalItems")) {
				ret.add(counts[2]);
			} else if (f.equalsIgnoreCase("Items")) {
				ret.add("");
			}
		}
		
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object[] getReading(World world,int posX, int posY, int posZ, int arg, Object[] args) {

		SensorTarget[] targets = null;

		// A target from getTarget is used alone; otherwise the neighbourhood is scanned.
		if (getTarget() != null) {
			targets = new SensorTarget[] { getTarget() };
		} else {
			targets = getAvailableTargets( world, posX, posY, posZ,sensorRange,0);
		}

		ArrayList<String> f = null;
		
		// args[0] is skipped. For example, {x, "Size", "TotalItems"} gives f = [Size, TotalItems],
		// used as field names in case 1 and as item filters in case 2. With one or no argument, f
		// stays null.
		if (args != null && args.length > 1) {
			f = new ArrayList<String>();
			for(int m=1;m<args.length;m++) {
				f.add(args[m].toString());
			}
		}
		
		ArrayList ret = new ArrayList();
		
		if (targets == null) {
			return new Object[] {"No Available Targets."};
		}

		switch(arg) {
		case 0:
			if (targets.length > 0) {
				// Reports only the first target; an empty array yields an empty result.
				ret.addAll( targets[0].toList() );
			}
			break;

		case 1:
			for (SensorTarget target : targets) {

				// Pairs from every target are concatenated, so the same keys repeat once per
				// inventory.
				ret.addAll(this.getInventoryInfo((IInventory)target.getTargetObj(), f));
			}
			return ret.toArray(new Object[ret.size()]);
		case 2:
			for (SensorTarget target : targets) {
				boolean flag = false;
				IInventory inv = (IInventory)target.getTargetObj();

				for (int s=0;s < inv.getSize() ; s++ ) {
					ItemStack temp = null;
					// Empty slots are skipped. Each kept slot adds its index followed by
					// getItemInfo's result.
					if ((temp=inv.getItem(s)) != null) {
						// filter
						if ( f == null) {
							//まず結果を結果キューに入れる
							ret.add(s);
							ret.add(this.getItemInfo(temp));
						} else {
							// Only stacks whose temp.getItem().a(temp) result equals one of the
							// filter strings are kept.
							if (f.contains( temp.getItem().a(temp)) ) {
								ret.add(s);
								ret.add(this.getItemInfo(temp));
							}
						}
					}
				}
			}
			
			return ret.toArray(new Object[ret.size()]);
		default:		
			// The error is added as one nested array element, not as a flat string.
			ret.add(new Object[]{"Undefined method:"+arg});
			break;
		}
		
		return ret.toArray(new Object[ret.size()]);
	}

	/**
	 * IInventoryから空欄マスの個数を取得する
	 * @param inventory
	 * @return
	 */
	private int getInventoryEmptySlots(IInventory inventory) {
		int ret = 0;
		for (int i=0;i < inventory.getSize();i++) {
			if ( inventory.getItem(i) == null) {
				ret++;
			}
		}
		return ret;
	}

	/**
	 * IInventoryから使用中マスの個数を取得する
	 * @param inventory
	 * @return
	 */
	public int getEnventoryUsedSlots(IInventory inventory) {
		int ret = 0;
		for (int i=0;i < inventory.getSize();i++) {
			if ( inventory.getItem(i) != null) {
				ret++;
			}
		}
		return ret;
	}

	/**
	 * IInventoryから合計輸送数量を取得する
	 * @param inventory
	 * @return
	 */
	public int getEnventoryTotalItems(IInventory inventory) {
		int ret = 0;
		for (int i=0;i < inventory.getSize();i++) {
			if ( inventory.getItem(i) != null) {
				ret += inventory.getItem(i).count;
			}
		}
		return ret;
	}
	
	/**
	 * IInventoryから空欄・使用中マス枠・合計輸送数量を一度に取得する
	 * ループ回数を減らして効率化。
	 * @param inventory
	 * @return
	 */
	public int[] getInventoryCounts(IInventory inventory) {
		// Index 0 counts empty slots, 1 used slots, and 2 the sum of stack counts. For example, 27
		// slots holding stacks of 64 and 10 give {25, 2, 74}.
		int[] ret = new int[]{ 0,0,0 };
		for (int i=0;i < inventory.getSize();i++) {
			if ( inventory.getItem(i) == null) {
				ret[0]++; // count Empty slots
			} else if ( inventory.getItem(i) != null) {
				ret[1]++; // count Used slots
				ret[2] += inventory.getItem(i).count;	// total items
			}
		}
		return ret;
	}
		
	/**
	 * 
	 * @param world
	 * @param posX の座標（センサーを取り付けた座標を中心として範囲内を検索）
	 * @param posY の座標
	 * @param posZ の座標
	 * @return リスト
	 */
	public LinkedList getAdjacentInventories(World world,int posX, int posY, int posZ) {

		LinkedList ret = new LinkedList();
		TileEntity tileEntity;

		// These are the offsets of the partner half of the last double chest found. The scan
		// skips the partner half of every double chest found, listed in partners.
		int lx = 0,ly = 0,lz = 0;
		List<String> partners = new ArrayList<String>();

		// Loop order is h (y) outermost, then w (x), then s (z). For a double chest at offsets
		// 1,0,0 and 2,0,0, the first half is reached first, finds its +x neighbour, and records
		// "2,0,0", so the second half is skipped.
		for(int h = 0 - this.sensorRange; h <= this.sensorRange; h++) {
			for(int w = 0 - this.sensorRange; w <= this.sensorRange; w++) {
				for(int s = 0 - this.sensorRange; s <= this.sensorRange; s++) {
					if (w!=0 || h!=0 || s!=0) {
						// Offsets are compared as "w,h,s" strings, the same form stored in
						// partners.
						if (!partners.contains(w+","+h+","+s)) {

							tileEntity = world.getTileEntity(posX + w, posY + h, posZ + s);

							// should be the TileEntity
							if (tileEntity != null) {

								if(tileEntity instanceof IInventory &&
										!(tileEntity instanceof TileEntityComputerSensor)) { // 自分以外はありそう(汗

									Object inventory = tileEntity;

									if (tileEntity instanceof TileEntityChest) {
										
										IInventory largeChestCenter = null;

										// Reset for each chest so a stale partner offset is never
										// reused.
										lx=0;ly=0;lz=0;
										
										// check chest
										TileEntity te = world.getTileEntity(posX + w + 1, posY + h, s + posZ);

										if (te instanceof TileEntityChest) {
											// have neighbor
											largeChestCenter = (IInventory)te;
											lx = w+1; ly = h; lz = s;
										}
										if (largeChestCenter == null) {
											te = world.getTileEntity(posX + w - 1, posY + h, s + posZ);
											if (te instanceof TileEntityChest) {
												// have neighbor
												largeChestCenter = (IInventory)te;
												lx = w-1; ly = h; lz = s;
											}
										}
										if (largeChestCenter == null) {
											te = world.getTileEntity(posX + w, posY + h, s + posZ + 1);
											if (te instanceof TileEntityChest) {
												// have neighbor
												largeChestCenter = (IInventory)te;
												lx = w; ly = h; lz = s+1;
											}
										}
										if (largeChestCenter == null) {
											te = world.getTileEntity(posX + w, posY + h, s + posZ - 1);
											if (te instanceof TileEntityChest) {
												// have neighbor
												largeChestCenter = (IInventory)te;
												lx = w; ly = h; lz = s-1;
											}
										}

										// create new ChestWrapper
										if (largeChestCenter != null) {
											// Coordinates and offsets are joined as text without
											// separators; for example, posX 100 and lx 2 give
											// "1002".
											String chestName = "LargeChest"+posX+lx+","+posY+ly+","+posZ+lz;
											// This chest is passed first and the neighbour second.
											inventory = new InventoryLargeChest(chestName,(IInventory)tileEntity,largeChestCenter);
											partners.add(lx+","+ly+","+lz);
										}
									}
									// Non-chest inventories and unpaired chests are added as the
									// tile entity itself.
									ret.add(inventory);
								}
							}
						}
					}
				}
			}
		}

		return ret;
	}
	
	/**
	 * Same cube as getAdjacentInventories, but without chest pairing or the sensor exclusion, so
	 * each half of a double chest appears separately.
	 */
	public LinkedList getAdjacentTiles(World world,int posX, int posY, int posZ) {

		LinkedList ret = new LinkedList();
		TileEntity tileEntity;

		for(int h = 0 - this.sensorRange; h <= this.sensorRange; h++) {
			for(int w = 0 - this.sensorRange; w <= this.sensorRange; w++) {
				for(int s = 0 - this.sensorRange; s <= this.sensorRange; s++) {
					if (w!=0 || h!=0 || s!=0) {							
						tileEntity = world.getTileEntity(posX + w, posY + h, posZ + s);

						// should be the TileEntity
						if (tileEntity != null) {

							if(tileEntity instanceof IInventory) {
								ret.add(tileEntity);
							}
						}
					}
				}
			}
		}

		return ret;
	}	
	
	/**
	 * サブクラスをオーバーライドする際に、必要ならこのメソッドもオーバーライドすると良い。
	 */
	public void getAdjacentEntitiesByType(World world,Block block,int posX, int posY, int posZ) {
		List list = world.a(IInventory.class, 
				AxisAlignedBB.b(
						posX - this.sensorRange, posY - this.sensorRange, posZ - this.sensorRange, 
						posX + this.sensorRange, posY + this.sensorRange, posZ + this.sensorRange));
		if (!list.isEmpty()) {
			for (int i=0;i<list.size();i++) {
				IInventory inventory = (IInventory)list.get(i);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public SensorTarget[] getAvailableTargets(World world,int posX, int posY, int posZ, int arg,int flags) {
		// Same scan and chest pairing as getAdjacentInventories, with sensor tile entities
		// excluded before the IInventory test.
		ArrayList ret = new ArrayList();
		TileEntity tileEntity;

		int lx = 0,ly = 0,lz = 0;
		List<String> partners = new ArrayList<String>();

		for(int h = 0 - this.sensorRange; h <= this.sensorRange; h++) {
			for(int w = 0 - this.sensorRange; w <= this.sensorRange; w++) {
				for(int s = 0 - this.sensorRange; s <= this.sensorRange; s++) {
					if (w!=0 || h!=0 || s!=0) {
						if (!partners.contains(w+","+h+","+s)) {
	
							tileEntity = world.getTileEntity(posX + w, posY + h, posZ + s);	
	
							// should be the TileEntity
							if (tileEntity != null) {
	
								// ignore self
								if (!(tileEntity instanceof TileEntityComputerSensor)) {
	
									if (tileEntity instanceof IInventory) {

										Object inventory = tileEntity;
		
										if (tileEntity instanceof TileEntityChest) {
											
											IInventory largeChestCenter = null;

											lx=0;ly=0;lz=0;
											
											// check chest
											TileEntity te = world.getTileEntity(posX + w + 1, posY + h, s + posZ);
	
											if (te instanceof TileEntityChest) {
												// have neighbor
												largeChestCenter = (IInventory)te;
												lx = w + 1; ly = h; lz = s;
											}
											if (largeChestCenter == null) {
												te = world.getTileEntity(posX + w - 1, posY + h, s + posZ);
												if (te instanceof TileEntityChest) {
													// have neighbor
													largeChestCenter = (IInventory)te;
													lx = w - 1; ly = h; lz = s;
												}
											}
											if (largeChestCenter == null) {
												te = world.getTileEntity(posX + w, posY + h, s + posZ + 1);
												if (te instanceof TileEntityChest) {
													// have neighbor
													largeChestCenter = (IInventory)te;
													lx = w; ly = h; lz = s + 1;
												}
											}
											if (largeChestCenter == null) {
												te = world.getTileEntity(posX + w, posY + h, s + posZ - 1);
												if (te instanceof TileEntityChest) {
													// have neighbor
													largeChestCenter = (IInventory)te;
													lx = w; ly = h; lz = s - 1;
												}
											}
											
											// create new ChestWrapper
											if (largeChestCenter != null) {
												String chestName = "LargeChest"+posX+lx+","+posY+ly+","+posZ+lz;
												inventory = new InventoryLargeChest(chestName,(IInventory)tileEntity,largeChestCenter);
												partners.add(lx+","+ly+","+lz);
											}
										}
										
										// The target position is the block being scanned; for a
										// double chest this is the half reached first, with the
										// wrapper as its inventory.
										ret.add(new SensorTarget(world,(IInventory)inventory,posX+w,posY+h,posZ+s) );
									}
								}
							}
						}
					}
				}
			}
		}

		return (SensorTarget[])ret.toArray(new SensorTarget[ret.size()]);
	}

}

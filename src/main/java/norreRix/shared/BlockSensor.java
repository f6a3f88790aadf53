/*
 * Defines one block that acts as two machines, chosen by its metadata: 0 is a computer sensor
 * backed by TileEntityComputerSensor, and 1 and up is a sensor controller backed by
 * TileEntitySensorController. Shape, bounding boxes, textures, right-click handling and drops all
 * branch on that value. Right-clicking with a transmitter or sensor card puts the card into the
 * tile's slot and updates its frequency or active sensor; otherwise a GUI opens. Breaking or
 * removing the block unregisters the tile's frequency and spills or returns its inventory, and
 * meta 0 refreshes its reading on neighbour changes, scheduled ticks and a counter in
 * randomDisplayTick.
 */
package norreRix.shared;

import forge.IConnectRedstone;
import forge.ITextureProvider;
import forge.MinecraftForge;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.server.AxisAlignedBB;
import net.minecraft.server.Block;
import net.minecraft.server.BlockContainer;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.EntityItem;
import net.minecraft.server.EntityLiving;
import net.minecraft.server.IBlockAccess;
import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.Material;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;
import net.minecraft.server.mod_ccSensors;

public  class  BlockSensor extends BlockContainer implements ITextureProvider, IConnectRedstone
{
    /**
     * Set on every a(World, int, int, int, Random) call; because it is a field of the block
     * object, it holds the result for whichever position was processed last.
     */
    protected  boolean  isPowered;

    public ItemComputerSensorBlock item;

    /**
     * Number of randomDisplayTick calls counted before a reading refresh; with 15, every 16th call
     * triggers updateReading.
     */
    public int sensorFreqSec = 15;
    /**
     * Counter for sensorFreqSec; it is a field of the block object, so every position this object
     * handles advances the same count.
     */
    private int sensorFreqSec_tmp = 0;

    /**
     * Source of the scatter offsets, chunk sizes and velocities used by dropContainerContent.
     */
    private Random random = new Random();

    public BlockSensor(int id)
    {
        super(id, Material.STONE);

        c(2.0F);
        b(1.0F);

        a("computersensor");
        j();
    }

    public void updateShape(IBlockAccess world, int x, int y, int z) {

        // Meta 0 gets a thin post, 0.3 to 0.7 across x and z and 0.8 high; every other meta gets a
        // full cube.
        int meta = world.getData(x, y, z);
        if (meta == 0) //blank block
        {
            a(0.3F, 0.0F, 0.3F, 0.7F, 0.8F, 0.7F);
        }
        else if (meta == 1) //nen block
        {
            a(0.0F , 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        else //If something wrong with the datavalue is given give it a default cube
        {
            a(0.0F , 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }


    /**
     * For meta 0 the x and z minimums are fixed at 0.3 and the other bounds come from the block's
     * stored minY, maxX, maxY and maxZ; other metas use all six stored bounds. Example at (10, 64,
     * 20) with full-cube bounds stored: x runs from 10.3 to 11.
     */
    public AxisAlignedBB e(World world, int i, int j, int k) {
        int meta = world.getData(i, j, k);
        if (meta == 0) {
            return AxisAlignedBB.b((double)i + 0.3D, (double)j + minY, (double)k + 0.3D, (double)i + maxX, (double)j + maxY, (double)k + maxZ);
        }
        else if (meta == 1) //nen block
        {
            return AxisAlignedBB.b((double)i + minX, (double)j + minY, (double)k + minZ, (double)i + maxX, (double)j + maxY, (double)k + maxZ);
        }
        else
            return AxisAlignedBB.b((double)i + minX, (double)j + minY, (double)k + minZ, (double)i + maxX, (double)j + maxY, (double)k + maxZ);
    }


    /**
     * Same box rule as e(World, int, int, int): meta 0 pins the x and z minimums at 0.3.
     */
    public AxisAlignedBB getSelectedBoundingBoxFromPool(World world, int i, int j, int k)
    {
        int meta = world.getData(i, j, k);
        if (meta == 0) {
            return AxisAlignedBB.b((double)i + 0.3D, (double)j + minY, (double)k + 0.3D, (double)i + maxX, (double)j + maxY, (double)k + maxZ);
        }
        else if (meta == 1) //nen block
        {
            return AxisAlignedBB.b((double)i + minX, (double)j + minY, (double)k + minZ, (double)i + maxX, (double)j + maxY, (double)k + maxZ);
        }
        else
            return AxisAlignedBB.b((double)i + minX, (double)j + minY, (double)k + minZ, (double)i + maxX, (double)j + maxY, (double)k + maxZ);
    }


    /**
     * The render type comes from mod_ccSensors.myBlockRender.
     */
    public int c()
    {
        return mod_ccSensors.myBlockRender;
    }

    /**
     * Meta 0 gets a sensor tile and 1 to 16 a controller tile; any other value falls to a_(),
     * which logs and returns null.
     */
    public TileEntity getBlockEntity(int meta) {
        if (meta == 0) {
            return new TileEntityComputerSensor();
        }
        else if (meta>=1 && meta <= 16) {
            return new TileEntitySensorController();
        }
        return this.a_();
    }
    
    /*
     * Texture index by side and meta data
     */
    public int a(int i, int meta)
    {
        // Meta 0 uses 32 on side 0, 34 on side 1 and 80 elsewhere. Meta 1 uses 0 on side 0, 17 on
        // side 1 and 1 to 4 on sides 2 to 5. Higher metas use 16 plus meta on side 1, so meta 3
        // gives 19, and 0 elsewhere.
        switch (meta) {
            case 0 :
            {
            	switch (i)
            	{
            	case 0:
            		return 32;
            	case 1:
            		return 34;
            	default:
            		return 80+meta;
            	}
            }
            case 1 :
            {
                switch (i)
            	{
            	case 0:
            		return 0;
            	case 1:
            		return 16+meta;
            	case 2:
            		return 1;
            	case 3:
            		return 2;
            	case 4:
            		return 3;
            	case 5:
            		return 4;
            	default:
            		return 0;
            	}
            }
            default:
            {
            	switch (i)
            	{
            	case 1:
            		return 16+meta;
            	default:
            		return 0;
            	}
            	
            }
        }
    }
   
    @Override
    public int getDropType(int i, Random random, int j) {
        // Drops the block's own id, and getDropData returns the meta unchanged as the drop's data.
        return this.id;

    }
    @Override
    protected int getDropData(int i) {
        return i;
    }
    
    public int quantityDropped(int meta, int fortune, Random rand) {
        return 1;
    }

    /**
     * Returns 10, the value doPhysics passes to world.c when it schedules a tick.
     */
    public int d()
    {
        return 10;
    }

    /*
     * We are a power source
     */
    @Override
    public boolean isPowerSource(){
        // Because this returns true, doPhysics on a neighbouring BlockSensor also treats this
        // block as a power source.
        return true;
    }


    public boolean interact(World world, int i, int j, int k, EntityHuman player)
    { 
    	
    	
        // The whole body is skipped only when world.isStatic is true and MinecraftForge.isClient()
        // is also true; the method returns true in every case.
        int meta = world.getData(i, j, k);
        
        if (!world.isStatic || !MinecraftForge.isClient())
        {
            switch (meta) {
                //Add GUI for sensor
                case 0:
                {
                    //check if player is holding a transmitter card or a sensorcard
                    if (player.U() != null && player.U().getItem().id == mod_ccSensors.ComputerTransmitterCard.id)
                    {
                        // Holding a transmitter card with data above 0 while slot 1 is empty moves
                        // one item, the stack returned by a(1), into slot 1 and sets the channel
                        // frequency from it. Any other state with this card held does nothing, and
                        // no GUI opens.
                        TileEntityComputerSensor t = (TileEntityComputerSensor) world.getTileEntity(i, j, k);

                        //reduce the active stack
                        if (player.U().getData() > 0 && t.getItem(1) == null)
                        {
                            ItemStack stack = player.U().a(1);
                            t.setItem(1, stack);
                            t.updateChannelFreq(false, stack);
                            // The cast depends on the transmitter card item being an
                            // ItemWiFiTransmitter.
                            t.wifiCard = (ItemWiFiTransmitter)stack.getItem();
                             player.a("Channel Frequency set to:"+t.channelFreq);
                        }
                    }
                    else if (player.U() != null && player.U().getItem().id == mod_ccSensors.ComputerSensorCard.id)
                    {
                        // Same pattern for a sensor card, going into slot 0, with
                        // updateActiveSensor choosing the sensor from the inserted stack.
                        TileEntityComputerSensor t = (TileEntityComputerSensor) world.getTileEntity(i, j, k);

                        //reduce the active stack
                        if (player.U().getData() > 0 && t.getItem(0) == null)
                        {
                            ItemStack stack = player.U().a(1);
                            t.setItem(0, stack);
                            t.updateActiveSensor(false, stack);
                            player.a("Sensor set to:"+stack.getItem().getName());
                        }
                    }
                    else
                    {
                        // Opens only when neither card type is held; 1254 is the sensor GUI id and
                        // 1255 below is the controller's.
                        player.openGui(mod_ccSensors.instance, 1254, world, i, j, k);
                    }
                    break;
                }
                //Add GUI for sensor controller
                default: {

                    // Every meta other than 0 lands here and is treated as a controller.
                    if (player.U() != null && player.U().getItem().id == mod_ccSensors.ComputerTransmitterCard.id)
                    {
                    	TileEntitySensorController t = (TileEntitySensorController) world.getTileEntity(i, j, k);
                    	
                    	//If the held card has no frequency -> save current frequency to the card
                    	if (player.U().getData() == 0){
                    		// A blank card takes the controller's frequency only if that frequency
                    		// is above 0; otherwise nothing changes.
                    		if (t.channelFreq > 0)
                    		{
                    			player.U().setData((int)t.channelFreq);
                    		}
                    	}
                    	//If player has a card and the slot is empty, insert it!
                    	else if (player.U().getData() > 0 && t.getItem(0) == null)
                    	{
                    		ItemStack stack = player.U().a(1);
                    		t.setItem(0, stack);
                            // The inserted card's data value is registered as the frequency, and
                            // the sensor map is rebuilt only after that registration.
                            t.registerFreq(t.getItem(0).getData());
                            t.buildSensorsMap();
                    	}           		
                    	
                    }
                    else
                    {
                        player.openGui(mod_ccSensors.instance, 1255, world, i, j, k);
                    }

                }
            }

        }
        return true;
    }

    /*
     * Display particles 
     *
     * meta == 0: updateReading
     */
    public void randomDisplayTick(World world, int i, int j, int k, Random random)
    {
        // With sensorFreqSec at 15, calls 1 to 15 raise the counter to 15, and call 16 resets it
        // to 0 and, for meta 0, refreshes the reading in mode 3.
        if (sensorFreqSec_tmp < sensorFreqSec)
        {
            sensorFreqSec_tmp++;
        }
        else
        {
            sensorFreqSec_tmp = 0;
            if (world.getData(i, j, k) == 0) {
                updateReading(world,i,j,k,3);
            }
        }

  }

    public boolean b()
    {
        return false;
    }

    public String getTextureFile()
    {
        return "/norreRix/textures/terrain.png";
    }

    /*
     * updates the reading and schedules a tick when a neighboring power source powers this block
     */
    public void doPhysics(World world, int i, int j, int k, int l)
    {
        // Meta 0 refreshes its reading in mode 1 when powered directly or indirectly, and in mode
        // 2 otherwise.
        if (world.getData(i, j, k) == 0) {
            if(world.isBlockPowered(i, j, k) || world.isBlockIndirectlyPowered(i, j, k)) {
                this.updateReading(world,i,j,k,1);
            }
            else
            {
                this.updateReading(world,i,j,k,2);
            }
        }

        //schedule a tick if the neighbor is a power source and this block is powered
        if (l > 0 && Block.byId[l].isPowerSource()) {
            // Power is checked at this block and at the one above it.
            boolean flag = world.isBlockIndirectlyPowered(i, j, k) || world.isBlockIndirectlyPowered(i, j + 1, k);
            if(flag) {
                world.c(i, j, k, id, d());
            }
        }
    }

    /**
     * is called at placing the block and sets the owner
     */
    @Override
    public void postPlace(World world, int i, int j, int k, EntityLiving entityliving)
    {
        world.getData(i, j, k);
        // A controller stores the placing EntityHuman itself, while a sensor stores only the
        // player's name.
        if (entityliving instanceof EntityHuman)
        {
            TileEntity tile = world.getTileEntity(i, j, k);
            if (tile!=null && tile instanceof TileEntitySensorController)
            {
                ((TileEntitySensorController)tile).setOwner((EntityHuman)entityliving);
            }
            else if (tile!=null && tile instanceof TileEntityComputerSensor)
            {
                ((TileEntityComputerSensor)tile).setOwner(((EntityHuman)entityliving).name);
            }
        }

    }

    @Override
    public void postPlace(World world, int i, int j, int k, int l) {

        // l is the meta value: 0 needs no setup, 1 registers a frequency, and any other value,
        // including controller metas 2 and up, only logs.
        switch (l) {
            case 0 :
            {
                TileEntityComputerSensor t = (TileEntityComputerSensor) world.getTileEntity(i, j, k);
                break;
            }
            case 1 : {
                // A new controller takes a free channel, for a blank card to copy.
                ((TileEntitySensorController) world.getTileEntity(i, j, k)).registerFreq(-1);
                break;
            }
            default:
            {
                System.out.println("Sensor Block:Invalid meta data:"+l);
                break;
            }
        }
    }


    public void a(World world, int i, int j, int k, Random random)
    {
        int meta = world.getData(i, j, k);

        // The reading refresh runs before the power check, and for meta 0 only.
        if (meta == 0) {
            updateReading(world,i,j,k,3);
        }
        //Check every tick if power status is changed
        if(!world.isStatic && (world.isBlockIndirectlyPowered(i, j, k) || world.isBlockIndirectlyPowered(i, j + 1, k)))
        {
            // isPowered becomes true only when the world is not static and power reaches this
            // block or the one above it.
            isPowered = true;
        }
        else
        {
            isPowered = false;
        }
    }

    /**
     * Spawns a reddust particle one block up and returns the sensor tile's lastReading as the tile
     * holds it. The cast requires a TileEntityComputerSensor; every caller in this class checks
     * for meta 0 before calling.
     */
    public Object[] updateReading(World world, int i, int j, int k, int operationMode){
        world.a("reddust", i, j + 1, k, 0.0D, 1.0D, 0.0D);

        TileEntityComputerSensor t=(TileEntityComputerSensor) world.getTileEntity(i, j, k);
        if (t.operationMode < operationMode){

        }

        return t.lastReading;
    }

    public boolean canConnectRedstone(IBlockAccess iblockaccess, int i, int j, int k, int l)
    {
        // Accepts a redstone connection from every side.
        return true;
    }
    
    public boolean a()
    {
        return false;
    }

    @Override
    public TileEntity a_()
    {
        // Fallback for getBlockEntity, so metas outside 0 to 16 get no tile entity.
        System.out.println("Default get block entity: ****");
        return null;
    }

    // Custom Methods

    /**
     * inserts content of the inventory to the world
     */
    private void dropContainerContent(World world, int i, int j, int k, IInventory containerToDrop)
    {  
    	
        // Every slot is visited, and empty slots are skipped.
        for (int l = 0; l < containerToDrop.getSize(); l++)
        {
        	 ItemStack itemstack = containerToDrop.getItem(l);
        	 
        	 if(itemstack != null)
             {
                 // Each offset falls between 0.1 and 0.9, which keeps the spawn point within the
                 // block's space.
                 float f = random.nextFloat() * 0.8F + 0.1F;
                 float f1 = random.nextFloat() * 0.8F + 0.1F;
                 float f2 = random.nextFloat() * 0.8F + 0.1F;
                 // Splits the stack into chunks of 10 to 30, each capped at what remains, until
                 // the count reaches 0; a stack of 64 could go out as 25, 30 and 9. The count of
                 // the stack returned by getItem is lowered to 0 along the way.
                 do {
                     if(itemstack.count <= 0)
                     {
                         break;
                     }
                     int i1 = random.nextInt(21) + 10;
                     if(i1 > itemstack.count)
                     {
                         i1 = itemstack.count;
                     }
                     itemstack.count -= i1;
                     // Each chunk is a new ItemStack with the same id and data.
                     EntityItem entityitem = new EntityItem(world, (float)i + f, (float)j + f1, (float)k + f2, new ItemStack(itemstack.id, i1, itemstack.getData()));
                     float f3 = 0.05F;
                     // Adds a small Gaussian spread on every axis, with an extra 0.2 upward.
                     entityitem.motX = (float)random.nextGaussian() * f3;
                     entityitem.motY = (float)random.nextGaussian() * f3 + 0.2F;
                     entityitem.motZ = (float)random.nextGaussian() * f3;

                     world.addEntity(entityitem);
                 } while(true);
             }

        }
       
    }

    public ArrayList getContainerContent(IInventory containerToDrop) {
        // Collects the non-null stacks exactly as getItem returns them; no copies are made here,
        // and the inventory is not changed.
        ArrayList<ItemStack> items = new ArrayList<ItemStack>();
        for (int l = 0; l < containerToDrop.getSize(); l++) {
            ItemStack itemstack = containerToDrop.getItem(l);
            if (itemstack != null) {
                items.add(itemstack);
            }
        }
        return items;
    }

    /*
     * Drops item when block is destroyed
     */
    public ArrayList getBlockDropped(World world,int i , int j, int k, int l , int i1) {
        // l is the meta: 0 yields one sensor block plus its inventory, any positive value yields
        // one controller block with meta 1 plus its inventory, and a negative value yields an
        // empty list. The tile's frequency is unregistered as a side effect.
        ArrayList<ItemStack> dropped = new ArrayList<ItemStack>();

        if (l==0) {
            dropped.add(new ItemStack(this,1,0));
            TileEntityComputerSensor t = (TileEntityComputerSensor) world.getTileEntity(i, j, k);
            if (t != null) {
                t.unregisterFreq();
                dropped.addAll(getContainerContent(t));
            }
        }
        else if (l>0) {
            dropped.add(new ItemStack(this,1,1));
            TileEntitySensorController t = (TileEntitySensorController) world.getTileEntity(i, j, k);
            if (t != null) {
                t.unregisterFreq();
                dropped.addAll(getContainerContent(t));
            }
        }
        
        return dropped;
    }
    
    @Override
    public void remove(World world, int parX, int parY, int parZ) {
    	// For meta 0 or any positive meta, the tile's frequency is unregistered and its inventory
    	// is spilled into the world before super.remove runs.
    	int l = world.getData(parX, parY, parZ);
    	if (l==0) {
            TileEntityComputerSensor t = (TileEntityComputerSensor) world.getTileEntity(parX, parY, parZ);
            if (t != null) {
                t.unregisterFreq();
                dropContainerContent(world,parX,parY,parZ,t);
            }
        }
        else if (l>0) {
            TileEntitySensorController t = (TileEntitySensorController) world.getTileEntity(parX, parY, parZ);
            if (t != null) {
                t.unregisterFreq();
                dropContainerContent(world,parX,parY,parZ,t);
            }
        }
    	
    	super.remove(world, parX, parY, parZ);
    }
    
    @Override
    public void postBreak(World world, int parX, int parY, int parZ, int level) {
        IInventory tile = null;
        // level selects the tile type: 0 for sensor, 1 for controller. Any other value leaves tile
        // null, so nothing is dropped or unregistered.
        switch (level) {
            case 0 :
            {
                tile = (TileEntityComputerSensor) world.getTileEntity(parX, parY, parZ);
                if (tile!=null) ((TileEntityComputerSensor)tile).unregisterFreq();
                break;
            }
            case 1 :
            {
                tile = (TileEntitySensorController) world.getTileEntity(parX, parY, parZ);
                if (tile!=null) ((TileEntitySensorController)tile).unregisterFreq();
                break;
            }
            default:
            {
                
            }
        }

        if (tile != null) {
            dropContainerContent(world, parX, parY, parZ, tile);
            b(world, parX,parY,parZ,level,1);
        }
        
    }

    public void addCreativeItems(ArrayList itemList) {
        // Both variants are listed, meta 0 and meta 1.
        itemList.add(new ItemStack(this, 1, 0));
        itemList.add(new ItemStack(this, 1, 1));
    }
}

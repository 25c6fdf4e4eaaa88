package me.tcc.itemcostforwarps.events;

import java.util.List;

import me.tcc.itemcostforwarps.Core;
import me.tcc.itemcostforwarps.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Teleports a player with itemwarp.use.item to the first warp whose item type and name match the
 * main-hand item, for click actions enabled in config.
 */
public class ClickItem implements Listener
{	
	public ClickItem(Core core) 
	{

	}
	
	// ================================================================== //
	// SettingsManager instance 
	// ================================================================== 
    	
    SettingsManager settings = SettingsManager.getInstance();	    

	// ================================================================== //
	// When the player interacts
	// ================================================================== //
    @EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		// If the player does not have the use item permission
		if (!e.getPlayer().hasPermission("itemwarp.use.item")) return;
		
		// Get the players action 
		Action action = e.getAction();	
		
		// If the addon is set to allow right click block 
		
		if (settings.getConfig().getBoolean("allowRightClickBlock") && action == Action.RIGHT_CLICK_BLOCK)
		{ 
			// The four actions differ, so warp runs at most once per event.
			warp(e);
		}	

		// If the addon is set to allow right click air	
		if (settings.getConfig().getBoolean("allowRightClickAir") && action == Action.RIGHT_CLICK_AIR)
		{
		    warp(e);			
		}		

		// If the addon is set to allow left click block
		    
		if (settings.getConfig().getBoolean("allowLeftClickBlock") && action == Action.LEFT_CLICK_BLOCK)
		{
			warp(e);
		}	

		// if the addon is set to allow left click air
	    		    
		if (settings.getConfig().getBoolean("allowLeftClickAir") && action == Action.LEFT_CLICK_AIR)
		{
			warp(e);
		}	
	}
	
	// ================================================================== //
	// This method teleports the player to the cost warp matching the held item 
	// ================================================================== 
	void warp(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();	
		// For all warps in the warp list
		
		List<String> allWarpNames = settings.getWarps().getStringList("warplist");
		
	    	// Warps are tried in warplist order; the first full match wins.
	    	for (String warpName: allWarpNames) 
		{
			// If the item in the players hand has the same type as a cost warp item type
	    		
			Material itemType = settings.getItemInMainHandType(player);			
	    		
			// The stored type is compared with the Material's enum name as a string.
			if (settings.getWarps().get("warps."+warpName+".item.type").equals(itemType.toString())) 
			{
				// If the item in the players hand has the same name a cost warp item name	
				String itemName = settings.getItemInMainHandName(player);				
				// Names must match exactly, case included.
				if (settings.getWarps().get("warps."+warpName+".item.name").equals(itemName)) 
				{
					// Get the location values from the warps.yml
					double locX = settings.getWarps().getDouble("warps."+warpName+".loc.x");
					double locY = settings.getWarps().getDouble("warps."+warpName+".loc.y");
					double locZ = settings.getWarps().getDouble("warps."+warpName+".loc.z");
					// Yaw and pitch are stored as doubles and narrowed to float for Location.
					float locYaw = (float) settings.getWarps().getDouble("warps."+warpName+".loc.yaw");
					float locPitch = (float) settings.getWarps().getDouble("warps."+warpName+".loc.pitch");	
							
					// Loc world names are strings so we need to get world from a string
					String locWorldString = settings.getWarps().getString("warps."+warpName+".loc.world");
					World locWorld = Bukkit.getWorld(locWorldString);

					// Set the location object 
					Location warpLocation = new Location(locWorld, locX, locY, locZ, locYaw, locPitch);

					// If the player is in the same location as the cost warp
					Location playerLocation = player.getLocation();
							
					// Equality needs the same world, coordinates, yaw and pitch. A player already
					// exactly there is not teleported, pays no item and hears no sound, but the
					// click is still cancelled.
					if (playerLocation.equals(warpLocation)) 
					{ 
						e.setCancelled(true); 
						return;
					}
								
					// Teleport the player to the warp location: Warp complete
					player.teleport(warpLocation);				
					
					// If the addon is set to remove the item used to warp 						
					if (settings.getConfig().getBoolean("removeWarpItemWhenUsed")) 
					{
						// The amount is read after the teleport, from the same hand that matched.
						int itemAmount = player.getInventory().getItemInMainHand().getAmount();
							if (itemAmount >= 2)
							{
								// reduce the amount of items in the hand by one because the player right clicked once	
			    						player.getInventory().getItemInMainHand().setAmount(itemAmount-1);
							}
							if (itemAmount == 1)
							{
								// Copy of the held stack, so its amount is 1 here.
								ItemStack itemStack = new ItemStack(player.getInventory().getItemInMainHand());
			    					player.getInventory().removeItem(itemStack);	
			    					player.updateInventory();
							}
					}	
							
					// If the addon is set to play a sound when using the item
					if (settings.getConfig().getBoolean("soundWhenUseWarpItem")) 
					{
						// Played at the player's location after the teleport, volume 1, pitch 1.
						player.playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 1);
					}
								
					// block the item action, no breaking blocks or eating the item etc						
					e.setCancelled(true); 
					return;
				}
			}
		}	    
	}
}

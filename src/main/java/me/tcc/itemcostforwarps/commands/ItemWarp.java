/*
 * Handles the /itemwarp command and its tab completion for players. onCommand picks a branch from
 * the first argument. The branches are help pages, adding or removing a warp, per-warp options
 * that rewrite a stored warp's location, facing or item, and general options that write true or
 * false flags into the plugin config. Warp data lives in the warps file from the shared
 * SettingsManager, under "warps.<name>" with loc and item children, plus a "warplist" string list
 * that add and remove keep in step. Each successful change is followed by saveWarps or saveConfig.
 * onTabComplete offers the same subcommand and option names, and warp names from warplist,
 * filtered by the prefix being typed.
 */
package me.tcc.itemcostforwarps.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.tcc.itemcostforwarps.Core;
import me.tcc.itemcostforwarps.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Serves as both executor and tab completer, so the option names written out in onCommand and in
 * the suggestion lists in onTabComplete must be kept identical by hand whenever an option is added
 * or renamed.
 */
public class ItemWarp implements CommandExecutor, TabCompleter {

	static Core plugin;
	/**
	 * Taken once when the object is built. Every branch reads and writes the warps file and the
	 * config through this one SettingsManager instance, and every reply goes out through its
	 * sendmessage.
	 */
	SettingsManager settings = SettingsManager.getInstance();

	/**
	 * Every path returns true, so the server never prints the usage text from the plugin
	 * description. Wrong input is answered by the messages below instead, and a missing permission
	 * ends the command with no reply at all.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Anything that is not a player is turned away before the cast, since the branches need a
		// player's location, main hand and permissions.
		if (!(sender instanceof Player)) {
			settings.sendmessage(sender, ChatColor.RED + "This command is only for players!");
			return true;
		}
		Player player = (Player) sender;

// ------------------- [/itemwarp] ----------------------------------------------------------------------
	    if (args.length == 0) {
	    	
	    	// A bare /itemwarp only shows the header and a pointer to the help subcommand, and
	    	// only to holders of itemwarp.help.
	    	if (!player.hasPermission("itemwarp.help")) {
				return true;
			}
			
			// The leading empty string makes the expression a String concatenation from the start;
			// two ChatColor values joined with + alone would not compile as text.
			String itemWarpHelp = "" + ChatColor.GRAY + ChatColor.BOLD + "---------" + ChatColor.WHITE + ChatColor.BOLD + "ItemWarp" + ChatColor.GRAY + ChatColor.BOLD + "--------- ";
			settings.sendmessage(player, itemWarpHelp);
			settings.sendmessage(player, ChatColor.WHITE + "/itemwarp help");
			
			return true;
	    }

// ------------------- [/itemwarp help] ----------------------------------------------------------------------
	    if (args[0].equalsIgnoreCase("help")) {
	    	
	    	// Every help page shares the itemwarp.help permission. The header is rebuilt here
	    	// because the one above is local to its own block.
	    	if (!player.hasPermission("itemwarp.help")) {
				return true;
			}
	    	
	    	String itemWarpHelp = "" + ChatColor.GRAY + ChatColor.BOLD + "---------" + ChatColor.WHITE + ChatColor.BOLD + "ItemWarp" + ChatColor.GRAY + ChatColor.BOLD + "--------- ";
	    	// With no topic, list every subcommand form in one go.
	    	if (args.length == 1) {
	    		settings.sendmessage(player, itemWarpHelp);
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp add <warpName>");
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp remove <warpName>");
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions <option> <warpName>");
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions <option> <value>");
				// These two lines point to the topic pages handled below.
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp help <add/remove>");
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp help <options> <option>");
				
				return true;
				
			}
	    	
	    	//	-------------- [//itemwarp help add remove generalOptions warpOptions] ----------------
			if (!args[1].equalsIgnoreCase("add") && !args[1].equalsIgnoreCase("remove") && !args[1].equalsIgnoreCase("generalOptions") && !args[1].equalsIgnoreCase("warpOptions")) {
    			// An unknown topic falls back to the short header. The four accepted topics are
    			// matched case-insensitively, so HELP ADD works like help add.
    			settings.sendmessage(player, itemWarpHelp);
    			settings.sendmessage(player, ChatColor.WHITE + "/itemwarp help");
    			
    			return true;
    		}
			//	-------------- [/itemwarp help add] ----------------
    		if (args[1].equalsIgnoreCase("add")) {
    			// Extra words after the topic only reprint the usage; the detailed page needs
    			// exactly two words.
    			if (args.length != 2) {
    				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp help <add>");
    				return true;
    			}
    			settings.sendmessage(player, itemWarpHelp);
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp add <warpName>");
				settings.sendmessage(player, ChatColor.WHITE + "With this command you can add an new itemWarp!");
				settings.sendmessage(player, ChatColor.WHITE + "The warp will be set at your current location!");
				settings.sendmessage(player, ChatColor.WHITE + "The warpItem will be the item in your main hand!");
				return true;
    		}
    		
		//	-------------- [/itemwarp help remove] ----------------
    		if (args[1].equalsIgnoreCase("remove")) {
    			// Same two-word rule as the add page.
    			if (args.length != 2) {
    				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp help <remove>");
    				return true;
    			}
    			settings.sendmessage(player, itemWarpHelp);
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp remove <warpName>");
				settings.sendmessage(player, ChatColor.WHITE + "With this command you can remove an itemWarp!");
				return true;
    		}
			
		//	-------------- [//itemwarp help warpOptions changeWarpLocation changeWarpLooking changeWarpItem centerWarpLocation centerWarpLookingHor centerWarpLooking centerWarpLookingVer] ----------------
    		if (args[1].equalsIgnoreCase("warpOptions")) {
    			// Two words give the general page, three words pick one option's page by its name
    			// in the third word, and four or more are rejected, so every word count returns
    			// from this block.
    			if (args.length == 2) {
    				settings.sendmessage(player, itemWarpHelp);
    				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions <option> <warpName>");
    				settings.sendmessage(player, ChatColor.WHITE + "With this command you can change options for");
    				settings.sendmessage(player, ChatColor.WHITE + "the itemWarps");
    				return true;
    			} else if (args.length == 3) {
    				// Each option page repeats the header and the full usage form for that option
    				// before its explanation.
    				if (args[2].equalsIgnoreCase("changeWarpLocation")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions changeWarpLocation <warpName>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change the warp");
    					settings.sendmessage(player, ChatColor.WHITE + "location!");
    					settings.sendmessage(player, ChatColor.WHITE + "The location will be set at your location!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("changeWarpLooking")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions changeWarpLooking <warpName>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change the warp");
    					settings.sendmessage(player, ChatColor.WHITE + "yaw and pitch!");
    					settings.sendmessage(player, ChatColor.WHITE + "The yaw and pitch will be set too where you");
    					settings.sendmessage(player, ChatColor.WHITE + "are currently looking!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("changeWarpItem")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions changeWarpItem <warpName>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change the warp");
    					settings.sendmessage(player, ChatColor.WHITE + "item!");
    					settings.sendmessage(player, ChatColor.WHITE + "The item will be set with too item in your");
    					settings.sendmessage(player, ChatColor.WHITE + "main hand!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("centerWarpLocation")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions centerWarpLocation <warpName>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can center the warp");
    					settings.sendmessage(player, ChatColor.WHITE + "location!");
    					settings.sendmessage(player, ChatColor.WHITE + "The warp will be centered too the middle of");
    					settings.sendmessage(player, ChatColor.WHITE + "the block!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("centerWarpLooking")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions centerWarpLooking <warpName>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can center the warp");
    					settings.sendmessage(player, ChatColor.WHITE + "yaw and pitch!");
    					settings.sendmessage(player, ChatColor.WHITE + "The warp will be centered too the nearest");
    					settings.sendmessage(player, ChatColor.WHITE + "axis!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("centerWarpLookingHor")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions centerWarpLookingHor <warpName>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can center the warp");
    					settings.sendmessage(player, ChatColor.WHITE + "pitch!");
    					settings.sendmessage(player, ChatColor.WHITE + "The warp will be centered too the nearest");
    					settings.sendmessage(player, ChatColor.WHITE + "axis!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("centerWarpLookingVer")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions centerWarpLookingVer <warpName>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can center the warp");
    					settings.sendmessage(player, ChatColor.WHITE + "yaw!");
    					settings.sendmessage(player, ChatColor.WHITE + "The warp will be centered too the nearest");
    					settings.sendmessage(player, ChatColor.WHITE + "axis!");
    					return true;
    				} else {
    					// Any unrecognised option name is echoed back exactly as typed, so the
    					// user can see the misspelling.
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions <option> <warpName>");
    					String wrongOption = args[2];
    					settings.sendmessage(player, ChatColor.WHITE + "The warpOption " + wrongOption + " doesn't exist!");
    					return true;
    				}
    			} else if (args.length >= 4) {
    				// Option pages take no value, so a fourth word is refused rather than ignored.
    				settings.sendmessage(player, itemWarpHelp);
    				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions <option> <warpName>");
    				settings.sendmessage(player, ChatColor.WHITE + "You entered too many arguments!");
    				return true;
    			}
    		}
			
			
		//	-------------- [//itemwarp help generalOptions removeWarpItemWhenUsed soundWhenUseWarpItem allowRightClickBlock allowRightClickAir allowLeftClickBlock allowLeftClickAir] ----------------
    		if (args[1].equalsIgnoreCase("generalOptions")) {
    			// Same structure as the warpOptions pages: two words, three words, or too many,
    			// each returning here.
    			if (args.length == 2) {
    				settings.sendmessage(player, itemWarpHelp);
    				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions <option> <value>");
    				settings.sendmessage(player, ChatColor.WHITE + "With this command you can change options for");
    				settings.sendmessage(player, ChatColor.WHITE + "the itemWarps");
    				return true;
    			} else if (args.length == 3) {
    				// Option names are compared case-insensitively, matching the checks in the
    				// generalOptions branch further down.
    				if (args[2].equalsIgnoreCase("removeWarpItemWhenUsed")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions removeWarpItemWhenUsed <value>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change if the item");
    					settings.sendmessage(player, ChatColor.WHITE + "need to be removed when used!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("soundWhenUseWarpItem")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions soundWhenUseWarpItem <value>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change the sound");
    					settings.sendmessage(player, ChatColor.WHITE + "for turn it on or off!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("allowRightClickBlock")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions allowRightClickBlock <value>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change the");
    					settings.sendmessage(player, ChatColor.WHITE + "right click on block to be true or false!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("allowRightClickAir")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions allowRightClickAir <value>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change the");
    					settings.sendmessage(player, ChatColor.WHITE + "right click in air to be true or false!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("allowLeftClickBlock")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions allowLeftClickBlock <value>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change the");
    					settings.sendmessage(player, ChatColor.WHITE + "left click on block to be true or false!");
    					return true;
    				} else if (args[2].equalsIgnoreCase("allowLeftClickAir")) {
    					settings.sendmessage(player, itemWarpHelp);
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions allowLeftClickAir <value>");
    					settings.sendmessage(player, ChatColor.WHITE + "With this command you can change the");
    					settings.sendmessage(player, ChatColor.WHITE + "left click in air to be true or false!");
    					return true;
    				} else {
    					settings.sendmessage(player, itemWarpHelp);
    					// The unknown option name is echoed back unchanged.
    					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions <option> <warpName>");
    					String wrongOption = args[2];
    					settings.sendmessage(player, ChatColor.WHITE + "The generalOption " + wrongOption + " doesn't exist!");
    					return true;
    				}
    			} else if (args.length >= 4) {
    				// A value after the option name is not used by a help page, so it is refused.
    				settings.sendmessage(player, itemWarpHelp);
    				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions <option> <value>");
    				settings.sendmessage(player, ChatColor.WHITE + "You entered too many arguments!");
    				return true;
    			}
    		}
		}

// ------------------- [/itemwarp add <warpName>] ----------------------------------------------------------------------
		if (args[0].equalsIgnoreCase("add")) {
			
			// Without itemwarp.add the command ends silently.
			if (!player.hasPermission("itemwarp.add")) {
				return true;
			}
			
			// Needs exactly the subcommand and one name. A name with spaces arrives as several
			// words and is refused here.
			if (args.length != 2) {
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp add <warpName>");
				return true;
			}
			
			// Names are stored lowercased, so Spawn and spawn are the same warp. Every other
			// branch lowers the typed name the same way before it looks a warp up.
			String warpName = args[1].toLowerCase();
			
			// An existing section under warps.<name> means the name is taken, and nothing is
			// overwritten.
			if (settings.getWarps().getConfigurationSection("warps." + warpName) != null) {
				settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " already exist!");
				return true;
			}
			
			// An empty main hand reads as AIR. A warp must be tied to a held item, so AIR is
			// refused before anything is written.
			Material warpItemType = settings.getItemInMainHandType(player);
			// Checking this before the duplicate scan keeps AIR from ever being compared or
			// stored.
			if (warpItemType == Material.AIR) {
	    		settings.sendmessage(player, ChatColor.RED + "you need to have an item in your mainhand!");
	    		return true;
	    	}
			// The name may be null; the write further down handles that case.
			String warpItemName = settings.getItemInMainHandName(player);
			// Each held item may back only one warp. A listed warp with the same material string
			// and the same stored name blocks the add, so a stone named Home clashes with an
			// existing Home stone warp, while a stone named Shop does not.
			List<String> warpNames = settings.getWarps().getStringList("warplist");
			for (String existingWarpName : warpNames) {
				
				// The type is compared as the material's string form, the same form written into
				// .item.type below.
				if (settings.getWarps().get("warps." + existingWarpName + ".item.type").equals(warpItemType.toString())) {
					if (settings.getWarps().get("warps." + existingWarpName + ".item.name").equals(warpItemName)) {
						settings.sendmessage(player, ChatColor.RED + "the item you are holding is already used!");
						return true;
					}
	    		}
			}
			
			// Position, facing and world are copied from the player's current location.
			// Coordinates keep their fractions, so the warp is exactly where the player stands
			// until centerWarpLocation rounds it.
			double locX = player.getLocation().getX();
			double locY = player.getLocation().getY();
			double locZ = player.getLocation().getZ();
			float locYaw = player.getLocation().getYaw();
			float locPitch = player.getLocation().getPitch();
			// Only the world's name is stored, so the file holds plain text rather than a world
			// object.
			String locWorld = player.getLocation().getWorld().getName();
			String warpItemMaterialString = warpItemType.toString();
			
			// Each part goes under warps.<name>.loc and .item as a separate key. This is the
			// layout that every warpOptions branch reads and rewrites.
			settings.getWarps().set("warps." + warpName + ".loc.x", locX);
			settings.getWarps().set("warps." + warpName + ".loc.y", locY);
			settings.getWarps().set("warps." + warpName + ".loc.z", locZ);
			// Yaw and pitch are floats, stored beside the double coordinates.
			settings.getWarps().set("warps." + warpName + ".loc.yaw", locYaw);
			settings.getWarps().set("warps." + warpName + ".loc.pitch", locPitch);
			settings.getWarps().set("warps." + warpName + ".loc.world", locWorld);
			settings.getWarps().set("warps." + warpName + ".item.type", warpItemMaterialString);
			settings.getWarps().set("warps." + warpName + ".item.name", warpItemName);
			// warplist is a second index of names. It is read back fresh, appended to and written
			// whole. The duplicate-item scan and the warp-name suggestions read this list, so it
			// must change together with the warps section.
			List<String> warpList = settings.getWarps().getStringList("warplist");
			warpList.add(warpName);
			settings.getWarps().set("warplist", warpList);
			// For an unnamed item, the null written above would drop the name key, so the material
			// string, such as DIAMOND, is stored in its place. This must run after the first write
			// of .item.name, or it would be overwritten.
			if (warpItemName == null) {
				settings.getWarps().set("warps." + warpName + ".item.name", warpItemMaterialString);
			}
			// Nothing reaches disk until saveWarps, which is called once after all keys are set.
			settings.saveWarps();
			
			settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been set at your location with the item you are holding!");
			return true;
		}

// ------------------- [/itemwarp remove <warpName>] ----------------------------------------------------------------------
		if (args[0].equalsIgnoreCase("remove")) {
			
			// Without itemwarp.remove the command ends silently.
			if (!player.hasPermission("itemwarp.remove")) {
				return true;
			}
			
			// Exactly one warp name is required, as for add.
			if (args.length != 2) {
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp remove <warpName>");
				return true;
			}
			
			// The name is lowercased exactly as in add, so any casing of the stored name finds it.
			String warpName = args[1].toLowerCase();
			
			// A missing section gets an error and changes nothing, not even warplist.
			if (settings.getWarps().getConfigurationSection("warps." + warpName) == null) {
				settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " doesn't exist!");
				return true;
			}
			
			// Setting the section to null deletes the whole warps.<name> subtree, location and
			// item together.
			settings.getWarps().set("warps." + warpName, null);
			List<String> warpList = settings.getWarps().getStringList("warplist");
			// remove drops the first entry equal to the lowercased name, and the list is then
			// written back in full before the single save.
			warpList.remove(warpName);
			settings.getWarps().set("warplist", warpList);
			settings.saveWarps();
			
			settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been removed!");
			return true;
		}

// ------------------- [/itemwarp warpOptions <option> <warpName>] ---------------------------------------------------------------------- 
		if (args[0].equalsIgnoreCase("warpOptions")) {
			
			// Without itemwarp.warpoptions the command ends silently.
			if (!player.hasPermission("itemwarp.warpoptions")) {
				return true;
			}
			
			// A bare warpOptions only prompts. Each option below then demands exactly three words:
			// subcommand, option and warp name.
			if (args.length < 2) {
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions <option> <value>");
				return true;
			}
			
			// ------------------- [/itemwarp options changeWarpLocation <warpName>] ----------------------------------------------------------------------
			if (args[1].equalsIgnoreCase("changeWarpLocation")) {
				// Needs the option plus exactly one warp name.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options changeWarpLocation <warpName>");
					return true;
				}
				// Lowercased to match how add stored it.
				String warpName = args[2].toLowerCase();
				if (settings.getWarps().getConfigurationSection("warps." + warpName) == null) {
					settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " doesn't exist!");
					return true;
				}
				// Only position and world change; the stored yaw and pitch are kept, so this and
				// changeWarpLooking can be used independently.
				double locX = player.getLocation().getX();
				double locY = player.getLocation().getY();
				double locZ = player.getLocation().getZ();
				String locWorld = player.getLocation().getWorld().getName();
				
				// Overwrites the four keys in place under the existing section.
				settings.getWarps().set("warps." + warpName + ".loc.x", locX);
				settings.getWarps().set("warps." + warpName + ".loc.y", locY);
				settings.getWarps().set("warps." + warpName + ".loc.z", locZ);
				settings.getWarps().set("warps." + warpName + ".loc.world", locWorld);
				settings.saveWarps();
				settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been changed to your location!");
				return true;

// ------------------- [/itemwarp options changeWarpLooking <warpName>]  ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("changeWarpLooking")) {
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options changeWarpLooking <warpName>");
					return true;
				}
				String warpName = args[2].toLowerCase();
				
				if (settings.getWarps().getConfigurationSection("warps." + warpName) == null) {
					settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " doesn't exist!");
					return true;
				}
				
				// Only yaw and pitch are copied; position and world stay as stored.
				float locYaw = player.getLocation().getYaw();
				float locPitch = player.getLocation().getPitch();
				
				// These two keys are the ones the centering options below read and rewrite.
				settings.getWarps().set("warps." + warpName + ".loc.yaw", locYaw);
				settings.getWarps().set("warps." + warpName + ".loc.pitch", locPitch);
				settings.saveWarps();
				settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been changed to your location!");
				return true;
				
				
// ------------------- [/itemwarp options changeWarpItem <warpName> ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("changeWarpItem")) {
				
				// Needs the option plus exactly one warp name.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options changeWarpItem <warpName>");
					return true;
				}
				
				String warpName = args[2].toLowerCase();
				
				if (settings.getWarps().getConfigurationSection("warps." + warpName) == null) {
					settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " doesn't exist!");
					return true;
				}
				
				// Same AIR check as add, made before the stored item keys are touched.
				Material warpItemType = settings.getItemInMainHandType(player);
				if (warpItemType == Material.AIR) {
		    		settings.sendmessage(player, ChatColor.RED + "you need to have an item in your mainhand!");
		    		return true;
		    	}
				// The held item's display name and material string form the new pair.
				String warpItemName = settings.getItemInMainHandName(player);
				String warpItemMaterialString = warpItemType.toString();
				
				// Both item keys are replaced, and a single save follows.
				settings.getWarps().set("warps." + warpName + ".item.type", warpItemMaterialString);
				settings.getWarps().set("warps." + warpName + ".item.name", warpItemName);
				settings.saveWarps();
				settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " item has been changed to the item you are holding!");
				return true;
				
// ------------------- [/itemwarp options centerWarpLocation <warpName> ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("centerWarpLocation")) {
				
				// Needs the option plus exactly one warp name.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options centerWarpLocation <warpName>");
					return true;
				}
				
				// The warp is looked up by its lowercased name before any key is read.
				String warpName = args[2].toLowerCase();
				if (settings.getWarps().getConfigurationSection("warps." + warpName) == null) {
					settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " doesn't exist!");
					return true;
				}
				// The floor of the stored double is the block the warp stands in. X 12.8 becomes 12,
				// and -12.3 becomes -13, then 12.5 and -12.5 below.
				int locXInt = (int) Math.floor(settings.getWarps().getDouble("warps." + warpName + ".loc.x"));
				// Y is floored without the half-block offset, so 64.9 becomes 64.0 and the warp
				// stands on the bottom of its block.
				int locYInt = (int) Math.floor(settings.getWarps().getDouble("warps." + warpName + ".loc.y"));
				int locZInt = (int) Math.floor(settings.getWarps().getDouble("warps." + warpName + ".loc.z"));
				double locX = locXInt + .5;
				double locY = locYInt;
				double locZ = locZInt + .5;
				
				// The values come from the stored warp, not the player, so centering works from
				// anywhere and can be repeated without drift: 12.5 floors to 12 and goes back to
				// 12.5.
				settings.getWarps().set("warps." + warpName + ".loc.x", locX);
				settings.getWarps().set("warps." + warpName + ".loc.y", locY);
				settings.getWarps().set("warps." + warpName + ".loc.z", locZ);
				settings.saveWarps();
				settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been centered!");
				return true;
				
// ------------------- [/itemwarp options centerWarpLookingHor <warpName> ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("centerWarpLookingHor")) {

				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options centerWarpLookingHor <warpName>");
					return true;
				}

				// Lowercased to match the stored name.
				String warpName = args[2].toLowerCase();
				
				if (settings.getWarps().getConfigurationSection("warps." + warpName) == null) {
					settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " doesn't exist!");
					return true;
				}
				
				// The stored yaw is read as a whole number of degrees. Two copies start at that
				// value; one is walked down and the other up.
				int locYawInt = settings.getWarps().getInt("warps." + warpName + ".loc.yaw");
				int locYawIntUp = settings.getWarps().getInt("warps." + warpName + ".loc.yaw");
				
				// step down and up from the stored yaw until one side reaches a multiple of 90
				for (int step = 0; step <= 91; step++) {
					
					// The lower counter is tested first, so a tie goes down: yaw 45 meets 0 and 90
					// on the same step and ends at 0. Yaw 47 meets 90 after 43 steps, before 0
					// after 47, so it ends at 90. Yaw -100 ends at -90 after 10 steps.
					if (locYawInt == 0 || locYawInt == 90 || locYawInt == 180 || locYawInt == 270 || locYawInt == 360 || locYawInt == -90 || locYawInt == -180 || locYawInt == -270 || locYawInt == -360) {
						// Only yaw is rewritten; position and pitch stay as stored.
						settings.getWarps().set("warps." + warpName + ".loc.yaw", locYawInt);
						settings.saveWarps();
						settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been centerd horizontal!");
						return true;
					} else if (locYawIntUp == 0 || locYawIntUp == 90 || locYawIntUp == 180 || locYawIntUp == 270 || locYawIntUp == 360 || locYawIntUp == -90 || locYawIntUp == -180 || locYawIntUp == -270 || locYawIntUp == -360) {
						settings.getWarps().set("warps." + warpName + ".loc.yaw", locYawIntUp);
						settings.saveWarps();
						settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been centerd horizontal!");
						return true;
					}
					
					// Each counter is tested before it moves one degree, so a yaw already on a
					// multiple of 90 stays there. Otherwise the yaw ends on the first multiple of 90
					// reached on either side, at most 45 steps away.
					locYawInt = locYawInt - 1;
					locYawIntUp = locYawIntUp + 1;
				}
				// Reached only when neither counter meets a listed multiple of 90 within the loop,
				// and then nothing is saved.
				return true;
			
// ------------------- [/itemwarp options centerWarpLooking <warpName> ----------------------------------------------------------------------
		} else if (args[1].equalsIgnoreCase("centerWarpLooking")) {
			
			// Needs the option plus exactly one warp name.
			if (args.length != 3) {
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options centerWarpLooking <warpName>");
				return true;
			}
			
			String warpName = args[2].toLowerCase();
			
			if (settings.getWarps().getConfigurationSection("warps." + warpName) == null) {
				settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " doesn't exist!");
				return true;
			}

			// Same two counters as centerWarpLookingHor, started from the whole-degree yaw.
			int locYawInt = settings.getWarps().getInt("warps." + warpName + ".loc.yaw");
			int locYawIntUp = settings.getWarps().getInt("warps." + warpName + ".loc.yaw");
			// A pitch of 0 is a level gaze. It is set in memory here and reaches disk with the yaw
			// through the save inside the loop.
			int locPitch = 0;
			settings.getWarps().set("warps." + warpName + ".loc.pitch", locPitch);
			
			// step down and up from the stored yaw until one side reaches a multiple of 90
			for (int step = 0; step <= 91; step++) {
				
				// Same down-first walk as centerWarpLookingHor, so the same yaw examples apply
				// here.
				if (locYawInt == 0 || locYawInt == 90 || locYawInt == 180 || locYawInt == 270 || locYawInt == 360 || locYawInt == -90 || locYawInt == -180 || locYawInt == -270 || locYawInt == -360) {
					settings.getWarps().set("warps." + warpName + ".loc.yaw", locYawInt);
					settings.saveWarps();
					settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been centerd horizontal and vertical!");
					return true;
				} else if (locYawIntUp == 0 || locYawIntUp == 90 || locYawIntUp == 180 || locYawIntUp == 270 || locYawIntUp == 360 || locYawIntUp == -90 || locYawIntUp == -180 || locYawIntUp == -270 || locYawIntUp == -360) {
					settings.getWarps().set("warps." + warpName + ".loc.yaw", locYawIntUp);
					settings.saveWarps();
					settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been centerd horizontal and vertical!");
					return true;
				}
				
				// One degree each way per step, as in centerWarpLookingHor.
				locYawInt = locYawInt - 1;
				locYawIntUp = locYawIntUp + 1;
			}
			return true;
			
			
// ------------------- [/itemwarp options centerWarpLookingVer <warpName> ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("centerWarpLookingVer")) {

				// Needs the option plus exactly one warp name.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options centerWarpLookingVer <warpName>");
					return true;
				}
				
				String warpName = args[2].toLowerCase();
				
				if (settings.getWarps().getConfigurationSection("warps." + warpName) == null) {
					settings.sendmessage(player, ChatColor.RED + "warp " + ChatColor.WHITE + warpName + ChatColor.RED + " doesn't exist!");
					return true;
				}
				
				// Only pitch is reset to the level value 0. Yaw is kept, so this levels the view
				// without turning it.
				int locPitch = 0;
				settings.getWarps().set("warps." + warpName + ".loc.pitch", locPitch);
				settings.saveWarps();
				settings.sendmessage(player, ChatColor.GREEN + "warp " + ChatColor.WHITE + warpName + ChatColor.GREEN + " has been centered vertical!");
				return true;
				
				
			// ------------------- [/itemwarp options unknown argument ----------------------------------------------------------------------
			} else {
				// An unrecognised option with exactly three words falls through to the end of
				// onCommand and returns with no reply; other word counts get the usage line.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp warpOptions <option> <value>");
					return true;
				}
			}
		}
		
		
		// ------------------- [/itemwarp generaloptions] - [/itemwarp generaloptions <option> <value>] ----------------------------------------------------------------------
		if (args[0].equalsIgnoreCase("generalOptions")) {
			// Without itemwarp.generaloptions the command ends silently.
			if (!player.hasPermission("itemwarp.generaloptions")) {
				return true;
			}
			
			// A bare generalOptions only prompts; each option below needs exactly an option name
			// and a value.
			if (args.length < 2) {
				settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions <option> <value>");
				return true;
			}
			
//				--- [/itemwarp options removeWarpItemWhenUsed <value>] ----------------------------------------------------------------------
			if (args[1].equalsIgnoreCase("removeWarpItemWhenUsed")) {
				// Exactly the option and one value are required.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options removeWarpItemWhenUsed <value>");
					return true;
				}
				// Only true or false, in any case, is accepted. The config key has the same name
				// as the option, and saveConfig persists it at once.
				if (args[2].equalsIgnoreCase("true")) {
					settings.getConfig().set("removeWarpItemWhenUsed", true);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "removeWarpItemWhenUsed" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "true");
					return true;
				} else if (args[2].equalsIgnoreCase("false")) {
					settings.getConfig().set("removeWarpItemWhenUsed", false);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "removeWarpItemWhenUsed" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "false");
					return true;
				} else {
					// Any other value leaves the config unchanged and reprints the usage.
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options removeWarpItemWhenUsed <value>");
					return true;
				}
				
		// ------------------- [/itemwarp options soundWhenUseWarpItem] ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("soundWhenUseWarpItem")) {
				// Exactly the option and one value are required.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options soundWhenUseWarpItem <value>");
					return true;
				}
				// Same true or false handling, stored under the soundWhenUseWarpItem key.
				if (args[2].equalsIgnoreCase("true")) {
					settings.getConfig().set("soundWhenUseWarpItem", true);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "soundWhenUseWarpItem" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "true");
					return true;
				} else if (args[2].equalsIgnoreCase("false")) {
					settings.getConfig().set("soundWhenUseWarpItem", false);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "soundWhenUseWarpItem" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "false");
					return true;
				} else {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options soundWhenUseWarpItem <value>");
					return true;
				}
				
		// ------------------- [/itemwarp options allowRightClickBlock <value>] ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("allowRightClickBlock")) {
				// Exactly the option and one value are required.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options allowRightClickBlock <value>");
					return true;
				}
				// Same true or false handling, stored under the allowRightClickBlock key.
				if (args[2].equalsIgnoreCase("true")) {
					settings.getConfig().set("allowRightClickBlock", true);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "allowRightClickBlock" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "true");
					return true;
				} else if (args[2].equalsIgnoreCase("false")) {
					settings.getConfig().set("allowRightClickBlock", false);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "allowRightClickBlock" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "false");
					return true;
				} else {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options allowRightClickBlock <value>");
					return true;
				}

		// ------------------- [/itemwarp options allowRightClickAir <value>] ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("allowRightClickAir")) {
				// Exactly the option and one value are required.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options allowRightClickAir <value>");
					return true;
				}
				// Same true or false handling, stored under the allowRightClickAir key.
				if (args[2].equalsIgnoreCase("true")) {
					settings.getConfig().set("allowRightClickAir", true);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "allowRightClickAir" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "true");
					return true;
				} else if (args[2].equalsIgnoreCase("false")) {
					settings.getConfig().set("allowRightClickAir", false);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "allowRightClickAir" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "false");
					return true;
				} else {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options allowRightClickAir <value>");
					return true;
				}

		// ------------------- [/itemwarp options allowLeftClickBlock] ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("allowLeftClickBlock")) {
				// Exactly the option and one value are required.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options allowLeftClickBlock <value>");
					return true;
				}
				// Same true or false handling, stored under the allowLeftClickBlock key.
				if (args[2].equalsIgnoreCase("true")) {
					settings.getConfig().set("allowLeftClickBlock", true);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "allowLeftClickBlock" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "true");
					return true;
				} else if (args[2].equalsIgnoreCase("false")) {
					settings.getConfig().set("allowLeftClickBlock", false);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "allowLeftClickBlock" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "false");
					return true;
				} else {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options allowLeftClickBlock <value>");
					return true;
				}
		// ------------------- [/itemwarp options allowLeftClickAir <value>] ----------------------------------------------------------------------
			} else if (args[1].equalsIgnoreCase("allowLeftClickAir")) {
				// Exactly the option and one value are required.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options allowLeftClickAir <value>");
					return true;
				}
				// Same true or false handling, stored under the allowLeftClickAir key.
				if (args[2].equalsIgnoreCase("true")) {
					settings.getConfig().set("allowLeftClickAir", true);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "allowLeftClickAir" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "true");
					return true;
				} else if (args[2].equalsIgnoreCase("false")) {
					settings.getConfig().set("allowLeftClickAir", false);
					settings.saveConfig();
					settings.sendmessage(player, ChatColor.GREEN + "option " + ChatColor.WHITE + "allowLeftClickAir" + ChatColor.GREEN + " has been set to " + ChatColor.WHITE + "false");
					return true;
				} else {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp options allowLeftClickAir <value>");
					return true;
				}

		// ------------------- [/itemwarp options unknown argument] ----------------------------------------------------------------------
			} else {
				// As with warpOptions, an unknown option with exactly three words falls through
				// silently; other word counts get the usage line.
				if (args.length != 3) {
					settings.sendmessage(player, ChatColor.WHITE + "/itemwarp generalOptions <option> <value>");
					return true;
				}
			}
		}

		// Reached by an unknown first word, or by an unknown option with exactly three words;
		// nothing is changed or said.
		return true;
	}

	/**
	 * Builds suggestions for the word being typed, which is the last entry of args. Each level
	 * matches the typed prefix case-insensitively, so gen or GEN both suggest generalOptions, and
	 * an empty word lists every choice at that level.
	 */
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		
		// An empty list tells the server to show no suggestions, unlike the null at the end. The
		// loops over it add nothing and only leave fList empty.
		final List<String> empty = Arrays.asList();
		// Five first-word choices, help included; the help topics below leave help itself out.
		final List<String> args0 = Arrays.asList("add", "remove", "generalOptions", "warpOptions", "help");
		final List<String> help0 = Arrays.asList("add", "remove", "generalOptions", "warpOptions");
		final List<String> generalOptions1 = Arrays.asList("removeWarpItemWhenUsed", "soundWhenUseWarpItem", "allowRightClickBlock", "allowRightClickAir", "allowLeftClickBlock", "allowLeftClickAir");
		final List<String> warpOptions1 = Arrays.asList("changeWarpLocation", "changeWarpItem", "centerWarpLocation", "centerWarpLookingVer", "centerWarpLookingHor", "centerWarpLooking", "changeWarpLooking");
		final List<String> truefalse = Arrays.asList("true", "false");
		// Warp names come from warplist on every call, so added or removed warps show up at once.
		final List<String> warps = settings.getWarps().getStringList("warplist");
		final List<String> fList = new ArrayList<String>();
		boolean isPlayer = (sender instanceof Player);
		// The console gets no suggestions, as the command refuses it.
		if (!isPlayer) {
			return fList;
		}
	    Player player = (Player) sender;
	

	    
		// Without itemwarp.tab the player sees no suggestions for any word.
		if (!player.hasPermission("itemwarp.tab")) {
			if (args.length >= 1) {
				for(String s : empty) {
					fList.add(s);
				}
				return fList;
			}
		}
		
	    // For the first word, offer the matching subcommands.
	    if (args.length == 1) {
	    	for(String s : args0) {
	    		if (s.toLowerCase().startsWith(args[0].toLowerCase())) {
	    			fList.add(s);
	    		}
	    	}
	    	return fList;
	    }

	    // Under help, the second word offers the four topics.
	    if (args[0].equalsIgnoreCase("help")) {
	    	
	    	// Two words means the topic itself is being typed.
	    	if (args.length == 2) {
	    		for(String s : help0) {
		    		if (s.toLowerCase().startsWith(args[1].toLowerCase())) {
		    			fList.add(s);
		    		}
		    	}
		    	return fList;
	    		
	    	} else if (args[1].equalsIgnoreCase("add") || args[1].equalsIgnoreCase("remove")) {
	    		// The add and remove help pages take no further words, so nothing is offered past
	    		// the topic.
	    		if (args.length >= 3) {
	    			for(String s : empty) {
	    				fList.add(s);
	    			}
	    			return fList;
	    		}
	    		
	    	} else if (args[1].equalsIgnoreCase("generalOptions")) {
	    		// help generalOptions offers the option names as its third word and nothing after
	    		// it.
	    		if (args.length == 3) {
	    			for(String s : generalOptions1) {
			    		if (s.toLowerCase().startsWith(args[2].toLowerCase())) {
			    			fList.add(s);
			    		}
			    	}
			    	return fList;
			    } else if (args.length >= 4) {
			    	for(String s : empty) {
	    				fList.add(s);
	    			}
	    			return fList;
			    }
	    		
	    	} else if (args[1].equalsIgnoreCase("warpOptions")) {
	    		// help warpOptions works the same way with the warp option names.
	    		if (args.length == 3) {
	    			for(String s : warpOptions1) {
			    		if (s.toLowerCase().startsWith(args[2].toLowerCase())) {
			    			fList.add(s);
			    		}
			    	}
			    	return fList;
	    		} else if (args.length >= 4) {
			    	for(String s : empty) {
	    				fList.add(s);
	    			}
	    			return fList;
			    }
			}
		}
	    
	    if (args[0].equalsIgnoreCase("warpOptions")) {
	    	// warpOptions offers its seven options as the second word.
	    	if (args.length == 2) {
    			for(String s : warpOptions1) {
		    		if (s.toLowerCase().startsWith(args[1].toLowerCase())) {
		    			fList.add(s);
		    		}
		    	}
		    	return fList;
	    		
	    	} else if (args[1].equalsIgnoreCase("changeWarpLocation") || args[1].equalsIgnoreCase("changeWarpItem") || args[1].equalsIgnoreCase("centerWarpLocation") || args[1].equalsIgnoreCase("centerWarpLookingHor") || args[1].equalsIgnoreCase("centerWarpLookingVer") || args[1].equalsIgnoreCase("centerWarpLooking") || args[1].equalsIgnoreCase("changeWarpLooking")) {
	    		// Every warp option takes a warp name as its third word, so names from warplist
	    		// are offered; a fourth word gets nothing.
	    		if (args.length == 3) {
	    			for(String s : warps) {
	    				if (s.toLowerCase().startsWith(args[2].toLowerCase())) {
	    					fList.add(s);
	    				}
	    			}
	    			return fList;
	    		} else if (args.length >= 4) {
			    	for(String s : empty) {
	    				fList.add(s);
	    			}
	    			return fList;
			    }
	    	}
	    	
	    }
	    
	    if (args[0].equalsIgnoreCase("generalOptions")) {
	    	
	    	// generalOptions offers its six options as the second word.
	    	if (args.length == 2) {
	    		for(String s : generalOptions1) {
		    		if (s.toLowerCase().startsWith(args[1].toLowerCase())) {
		    			fList.add(s);
		    		}
		    	}
		    	return fList;
	    		
	    	} else if (args[1].equalsIgnoreCase("removeWarpItemWhenUsed") || args[1].equalsIgnoreCase("soundWhenUseWarpItem") || args[1].equalsIgnoreCase("allowRightClickBlock") || args[1].equalsIgnoreCase("allowRightClickAir") || args[1].equalsIgnoreCase("allowLeftClickBlock") || args[1].equalsIgnoreCase("allowLeftClickAir")) {
	    		// The value word is offered as true or false, the only two values the command
	    		// accepts.
	    		if (args.length == 3) {
	    			for(String s : truefalse) {
	    				if (s.toLowerCase().startsWith(args[2].toLowerCase())) {
	    					fList.add(s);
	    				}
	    			}
	    			return fList;
	    		} else if (args.length >= 4) {
			    	for(String s : empty) {
	    				fList.add(s);
	    			}
	    			return fList;
			    }
	    	}
	    	
	    }
	    
	    if (args[0].equalsIgnoreCase("remove")) {
	    	
	    	// remove offers existing warp names as its second word and nothing after it.
	    	if (args.length == 2) {
	    		for(String s : warps) {
		    		if (s.toLowerCase().startsWith(args[1].toLowerCase())) {
		    			fList.add(s);
		    		}
		    	}
		    	return fList;
	    	} else if (args.length >= 3) {
		    	for(String s : empty) {
    				fList.add(s);
    			}
    			return fList;
		    }
	    }
	    
	    if (args[0].equalsIgnoreCase("add")) {
			// add takes a new name, so no existing name is suggested.
			if (args.length >= 2) {
				for(String s : empty) {
    				fList.add(s);
    			}
    			return fList;
			}
		}
    	// Any other shape, such as an unknown first word, returns null. This lets the server fall
    	// back to its default suggestions, which Bukkit builds from online player names.
    	return null;
	}
}

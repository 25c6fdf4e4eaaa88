package me.tcc.itemcostforwarps;

import me.tcc.itemcostforwarps.commands.ItemWarp;
import me.tcc.itemcostforwarps.events.ClickItem;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin 
{
	// ================================================================== //
	// This method is run when the plugin is enabled 
	// ================================================================== //
	public void onEnable() 
	{
		// Settings are set up before the command and the listener are registered, so none of them
		// can run before setup.
		SettingsManager settings = SettingsManager.getInstance();
		settings.setup(this);	
		registerCommands();
		registerEvents();
	}
	
	// ================================================================== //
	// This method registers the command(s) 
	// ================================================================== //
	void registerCommands()
	{
		// = register the command and commands tab completer class  ==== //	 
		
		this.getCommand("itemwarp").setExecutor(new ItemWarp()); 
		// Executor and tab completer are two separate ItemWarp objects, so they share no instance
		// fields.
		this.getCommand("itemwarp").setTabCompleter(new ItemWarp()); 
	}
	
	// ================================================================== //
	// This method registers the event(s)
	// ================================================================== //
	void registerEvents() 
	{ 
		PluginManager pm = getServer().getPluginManager();	
		// The listener is registered under this plugin, so Bukkit drops it when the plugin is
		// disabled.
		pm.registerEvents(new ClickItem(this), this); 
	}
}

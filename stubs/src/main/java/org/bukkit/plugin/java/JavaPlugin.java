// Stand-in for the Bukkit API of a Minecraft server, written from the plug-in's calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** The main class of a plug-in; the Server creates it from plugin.yml and initializes it before onEnable. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;

	public final void initialize(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}
}

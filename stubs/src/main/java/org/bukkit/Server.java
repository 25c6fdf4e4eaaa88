// Stand-in for a Minecraft server: its worlds, its plug-ins and their commands. Both the tests and
// standin.StandInServer enable plug-ins through this one class.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();

	public Server(String... worldNames) {
		for (String name : worldNames) {
			worlds.put(name, new World(name));
		}
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Enables the plug-in whose plugin.yml the class loader holds: creates its main class, gives it
	 * the data folder pluginsFolder/name, registers its commands and calls onEnable.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin enablePlugin(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException, IOException {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IOException("no plugin.yml");
			}
			description = new Yaml().load(in);
		}
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object command : ((Map<Object, Object>) declared).keySet()) {
				commands.put(command.toString().toLowerCase(), new PluginCommand());
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(pluginsFolder, description.get("name").toString()));
		Bukkit.setServer(this);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
			pluginManager.disablePlugin(plugin);
		}
		plugins.clear();
		commands.clear();
	}

	/** Runs a command line such as "itemwarp add home", without its slash; false when no plug-in has that command. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/**
	 * The plug-in's completions of the command line's last word; a trailing space makes it an empty
	 * word. A line with no space yet completes the command's name, not its arguments: null.
	 */
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null || words.length < 2) {
			return null;
		}
		return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}

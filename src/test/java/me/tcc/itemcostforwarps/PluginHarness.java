package me.tcc.itemcostforwarps;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plug-in from the plugin.yml on the test class path in a stand-in server, with a
 * temporary plugins folder, and one operator in "world" at 0 64 0 whose messages are kept as plain
 * text.
 */
abstract class PluginHarness {
	@TempDir
	File pluginsFolder;
	Server server;
	Player player;
	final List<String> got = new ArrayList<>();

	@BeforeEach
	void enable() throws Exception {
		server = new Server("world", "world_nether");
		server.enablePlugin(getClass().getClassLoader(), pluginsFolder);
		player = new Player(new Location(server.getWorld("world"), 0, 64, 0, 0, 0), line -> got.add(ChatColor.stripColor(line)));
	}

	/** What the player gets from typing the command line (without its slash). */
	List<String> type(String commandLine) {
		got.clear();
		server.dispatchCommand(player, commandLine);
		return new ArrayList<>(got);
	}

	/** Whether the click was cancelled; what the player got stays in got. */
	boolean click(Action action) {
		got.clear();
		PlayerInteractEvent event = new PlayerInteractEvent(player, action);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	void hold(Material type, int amount, String name) {
		ItemStack stack = new ItemStack(type, amount);
		stack.getItemMeta().setDisplayName(name);
		player.getInventory().setItemInMainHand(stack);
	}

	void moveTo(String world, double x, double y, double z, float yaw, float pitch) {
		player.setLocation(new Location(server.getWorld(world), x, y, z, yaw, pitch));
	}

	/** The plug-in's file as it is on disk now. */
	YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(pluginsFolder, "ItemWarp/" + name));
	}
}

// Stand-in for the Bukkit API of a Minecraft server, written from the plug-in's calls.
package org.bukkit.entity;

import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** An online player. What the player gets (messages, teleports, sounds) goes to one line sink. */
public class Player implements CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Consumer<String> out;
	private Location location;
	private boolean op = true;

	public Player(Location location, Consumer<String> out) {
		this.location = location;
		this.out = out;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission; any other player has none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	/** Moves the player without a teleport, as walking would. */
	public void setLocation(Location location) {
		this.location = location;
	}

	public void teleport(Location target) {
		location = target;
		out.accept("teleported to " + target);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	public void playSound(Location where, Sound sound, float volume, float pitch) {
		out.accept("sound " + sound + " " + volume + " " + pitch);
	}

	@Override
	public void sendMessage(String message) {
		out.accept(message);
	}
}

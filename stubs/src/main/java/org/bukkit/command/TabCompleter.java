// Stand-in for the Bukkit API of a Minecraft server, written from the plug-in's calls.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}

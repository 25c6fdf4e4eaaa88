// Stand-in for the Bukkit API of a Minecraft server, written from the plug-in's calls.
package org.bukkit;

public enum Sound {
	ENTITY_ENDERMEN_TELEPORT
}

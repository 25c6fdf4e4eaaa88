// Stand-in for the Bukkit API of a Minecraft server, written from the plug-in's calls.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server newServer) {
		server = newServer;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}

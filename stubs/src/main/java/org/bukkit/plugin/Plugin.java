// Stand-in for the Bukkit API of a Minecraft server, written from the plug-in's calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

public interface Plugin {
	File getDataFolder();

	/** A file packed in the plug-in's jar, or null. */
	InputStream getResource(String name);
}

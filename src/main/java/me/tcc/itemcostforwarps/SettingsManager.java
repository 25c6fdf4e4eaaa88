package me.tcc.itemcostforwarps;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Holds the options (config.yml) and the warps (warps.yml) in the plugin's data folder. One
 * instance serves the command and the listener.
 */
public class SettingsManager
{
	private static final SettingsManager instance = new SettingsManager();

	private File configFile;
	private FileConfiguration config;
	private File warpsFile;
	private FileConfiguration warps;

	private SettingsManager()
	{
	}

	public static SettingsManager getInstance()
	{
		return instance;
	}

	// ================================================================== //
	// Writes config.yml from the jar's defaults when it is missing, creates warps.yml when it is
	// missing, and loads both
	// ================================================================== //
	public void setup(Plugin plugin)
	{
		plugin.getDataFolder().mkdirs();
		configFile = new File(plugin.getDataFolder(), "config.yml");
		if (!configFile.exists())
		{
			try (InputStream defaults = plugin.getResource("config.yml"))
			{
				Files.copy(defaults, configFile.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		config = YamlConfiguration.loadConfiguration(configFile);
		warpsFile = new File(plugin.getDataFolder(), "warps.yml");
		warps = YamlConfiguration.loadConfiguration(warpsFile);
		if (!warpsFile.exists())
		{
			saveWarps();
		}
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	public void saveConfig()
	{
		save(config, configFile);
	}

	public FileConfiguration getWarps()
	{
		return warps;
	}

	public void saveWarps()
	{
		save(warps, warpsFile);
	}

	private void save(FileConfiguration configuration, File file)
	{
		try
		{
			configuration.save(file);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void sendmessage(CommandSender sender, String message)
	{
		sender.sendMessage(message);
	}

	public Material getItemInMainHandType(Player player)
	{
		return player.getInventory().getItemInMainHand().getType();
	}

	// ================================================================== //
	// The display name of the held item, or its material's name when it has none: the same
	// string that add stores for an unnamed item
	// ================================================================== //
	public String getItemInMainHandName(Player player)
	{
		ItemStack item = player.getInventory().getItemInMainHand();
		return item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName() : item.getType().toString();
	}
}

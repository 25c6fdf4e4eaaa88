// Stand-in for a Minecraft server: enables the jars in ./plugins/ and lets one operator act from
// standard input, a line a step, until "stop" or the end of input. It is no game: there are no
// blocks and no other players.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Each input line is answered by routing it: a leading slash, or "console" or "tab" before one,
 * goes to the Server's command dispatch or tab completion, while hold, move, click, op and deop
 * change the single Player or fire an interact event.
 */
public final class StandInServer {
	private StandInServer() {
	}

	public static void main(String[] arguments) throws Exception {
		Server server = new Server("world", "world_nether");
		File pluginsFolder = new File("plugins");
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars == null) {
			jars = new File[0];
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			server.enablePlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()), pluginsFolder);
			System.out.println("enabled " + jar.getName());
		}
		Player player = new Player(new Location(server.getWorld("world"), 0, 64, 0, 0, 0),
				line -> System.out.println(ChatColor.stripColor(line)));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				answer(server, player, line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		server.disablePlugins();
		System.out.println("stopped");
	}

	private static void answer(Server server, Player player, String line) {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			if (!server.dispatchCommand(player, line.substring(1))) {
				System.out.println("unknown command");
			}
		} else if (words[0].equals("console") && words.length > 1 && words[1].startsWith("/")) {
			server.dispatchCommand(message -> System.out.println(ChatColor.stripColor(message)), line.substring(line.indexOf('/') + 1));
		} else if (words[0].equals("tab") && words.length > 1 && words[1].startsWith("/")) {
			System.out.println(server.tabComplete(player, line.substring(line.indexOf('/') + 1)));
		} else if (words[0].equals("hold") && words.length >= 3) {
			ItemStack stack = new ItemStack(Material.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2]));
			if (words.length > 3) {
				stack.getItemMeta().setDisplayName(line.split(" +", 4)[3]);
			}
			player.getInventory().setItemInMainHand(stack);
		} else if (words[0].equals("move") && words.length >= 6) {
			World world = words.length > 6 ? server.getWorld(words[6]) : player.getLocation().getWorld();
			if (world == null) {
				System.out.println("no world " + words[6]);
				return;
			}
			// Unlike a real Bukkit server, moving here fires no PlayerMoveEvent, so listeners see
			// the new location only when a later event or command reads it.
			player.setLocation(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]),
					Double.parseDouble(words[3]), Float.parseFloat(words[4]), Float.parseFloat(words[5])));
		} else if (words[0].equals("click") && words.length == 2) {
			PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(words[1].toUpperCase()));
			server.getPluginManager().callEvent(event);
			System.out.println("cancelled: " + event.isCancelled());
		} else if (line.equals("op") || line.equals("deop")) {
			player.setOp(line.equals("op"));
		} else if (line.equals("where")) {
			ItemStack hand = player.getInventory().getItemInMainHand();
			System.out.println(player.getLocation() + " holding " + hand.getType() + " " + hand.getAmount()
					+ (hand.getItemMeta().hasDisplayName() ? " " + hand.getItemMeta().getDisplayName() : ""));
		} else if (!line.isEmpty()) {
			System.out.println("unknown: " + line + " (try /<command>, console /<command>, tab /<command>, hold, move, click, op, deop, where, stop)");
		}
	}
}

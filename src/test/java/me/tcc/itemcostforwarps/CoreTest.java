/*
 * Covers the plug-in's life cycle: the files and the command exist after enabling, and a warp and
 * an option survive a disable and a fresh enable.
 */
package me.tcc.itemcostforwarps;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;

class CoreTest extends PluginHarness {

	@Test
	void enablingWritesTheFilesAndRegistersTheCommand() {
		assertTrue(new File(pluginsFolder, "ItemWarp/config.yml").isFile());
		assertTrue(new File(pluginsFolder, "ItemWarp/warps.yml").isFile());
		assertEquals(asList("---------ItemWarp--------- ", "/itemwarp help"), type("itemwarp"));
	}

	@Test
	void warpsAndOptionsOutliveDisablingAndEnablingAgain() throws Exception {
		moveTo("world_nether", 1.1, 65, 2.2, 33.3f, -12.7f);
		hold(Material.PAPER, 5, "Ticket");
		type("itemwarp add ticket");
		type("itemwarp generalOptions removeWarpItemWhenUsed false");
		// enable() builds a new server and player over the same temporary folder, so only what was
		// saved to disk survives. The new player's hand is empty, hence the second hold.
		server.disablePlugins();
		enable();
		hold(Material.PAPER, 5, "Ticket");
		assertEquals(asList("ticket"), server.tabComplete(player, "itemwarp remove "));
		assertTrue(click(Action.RIGHT_CLICK_AIR));
		assertEquals(new Location(server.getWorld("world_nether"), 1.1, 65, 2.2, 33.3f, -12.7f), player.getLocation());
		assertEquals(5, player.getInventory().getItemInMainHand().getAmount());
		// The first click left the player on the warp, so this click moves nothing and sends
		// nothing.
		assertTrue(click(Action.RIGHT_CLICK_AIR));
		assertEquals(emptyList(), got);
	}
}

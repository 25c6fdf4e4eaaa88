/*
 * Drives the click listener through the harness. Before each test a pearl named Nether Pearl is
 * bound to the warp nether at a point in world_nether, and the player is sent back to world. Each
 * test then checks three things: whether the click was cancelled, where the player ends up and
 * what the hand still holds, and the lines in got, which include a line for each teleport and each
 * sound.
 */
package me.tcc.itemcostforwarps;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClickItemTest extends PluginHarness {
	Location warp;

	/**
	 * Two pearls, so that one charged click still leaves a stack. Moving back to world afterwards
	 * matters because a player already on the warp is not moved.
	 */
	@BeforeEach
	void addNetherWarp() {
		warp = new Location(server.getWorld("world_nether"), 10.5, 70, -3.5, 90, 15);
		player.setLocation(warp);
		hold(Material.ENDER_PEARL, 2, "Nether Pearl");
		type("itemwarp add nether");
		moveTo("world", 0, 64, 0, 0, 0);
	}

	int held() {
		return player.getInventory().getItemInMainHand().getAmount();
	}

	@Test
	void clickingWithTheWarpItemTeleportsChargesOneItemAndPlaysTheSound() {
		// With the default options, one right click teleports the player, brings the stack from 2
		// down to 1 and adds a teleport line and a sound line.
		assertTrue(click(Action.RIGHT_CLICK_AIR));
		assertEquals(warp, player.getLocation());
		assertEquals(1, held());
		assertEquals(asList("teleported to world_nether 10.5 70.0 -3.5 90.0 15.0", "sound ENTITY_ENDERMEN_TELEPORT 1.0 1.0"), got);
	}

	@Test
	void eachClickWarpsOnlyWhileItsOptionIsTrue() {
		type("itemwarp generalOptions removeWarpItemWhenUsed false");
		String[] options = {"allowLeftClickAir", "allowLeftClickBlock", "allowRightClickAir", "allowRightClickBlock"};
		// Each option is paired with the Action constant at the same index, so this array must
		// follow Action's declaration order. Item removal is off, so the two pearls last through
		// all four successful clicks.
		for (int i = 0; i < options.length; i++) {
			type("itemwarp generalOptions " + options[i] + " false");
			assertFalse(click(Action.values()[i]));
			assertEquals(emptyList(), got);
			type("itemwarp generalOptions " + options[i] + " true");
			assertTrue(click(Action.values()[i]));
			assertEquals(warp, player.getLocation());
			// Back off the warp so that the next enabled click must really move the player.
			moveTo("world", 0, 64, 0, 0, 0);
		}
	}

	@Test
	void noWarpWithoutThePermissionOrForAnItemOfAnotherNameOrType() {
		// The harness player's permission comes from being an operator.
		player.setOp(false);
		assertFalse(click(Action.RIGHT_CLICK_AIR));
		player.setOp(true);
		hold(Material.ENDER_PEARL, 2, "Other Pearl");
		assertFalse(click(Action.RIGHT_CLICK_AIR));
		hold(Material.DIAMOND, 2, "Nether Pearl");
		assertFalse(click(Action.RIGHT_CLICK_AIR));
		assertEquals(emptyList(), got);
		assertEquals("world", player.getLocation().getWorld().getName());
	}

	@Test
	void theLastItemLeavesTheHandEmptyAndTheOptionsKeepTheItemAndTheSilence() {
		// With a single pearl, paying for the click empties the hand, which then reads as AIR.
		hold(Material.ENDER_PEARL, 1, "Nether Pearl");
		assertTrue(click(Action.LEFT_CLICK_BLOCK));
		assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
		type("itemwarp generalOptions removeWarpItemWhenUsed false");
		type("itemwarp generalOptions soundWhenUseWarpItem false");
		hold(Material.ENDER_PEARL, 1, "Nether Pearl");
		moveTo("world", 0, 64, 0, 0, 0);
		assertTrue(click(Action.LEFT_CLICK_BLOCK));
		assertEquals(1, held());
		assertEquals(asList("teleported to world_nether 10.5 70.0 -3.5 90.0 15.0"), got);
	}

	@Test
	void aPlayerOnTheWarpIsNotMovedAndPaysNothingButTheClickIsCancelled() {
		player.setLocation(warp);
		assertTrue(click(Action.RIGHT_CLICK_BLOCK));
		assertEquals(emptyList(), got);
		assertEquals(2, held());
	}

	@Test
	void anUnnamedItemBoundWithAddWarpsToo() {
		// An unnamed compass is bound under its material name, and a click with it must still
		// match.
		moveTo("world", 7, 65, 8, 0, 0);
		hold(Material.COMPASS, 1, null);
		type("itemwarp add compass");
		moveTo("world", 0, 64, 0, 0, 0);
		assertTrue(click(Action.LEFT_CLICK_AIR));
		assertEquals(7.0, player.getLocation().getX());
	}
}

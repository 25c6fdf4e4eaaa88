/*
 * Runs each /itemwarp subcommand as the operator and checks both the reply lines and what
 * warps.yml and config.yml hold on disk afterwards. Each test starts from fresh files in a new
 * temporary folder. Shared setup comes from the harness plus addHome.
 */
package me.tcc.itemcostforwarps;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class ItemWarpTest extends PluginHarness {
	/**
	 * Every reply begins with this line, trailing space included.
	 */
	static final String HEADER = "---------ItemWarp--------- ";

	/**
	 * Binds a diamond named Gem to the warp home at wherever the player stands now.
	 */
	void addHome() {
		hold(Material.DIAMOND, 1, "Gem");
		type("itemwarp add home");
	}

	@Test
	void helpListsTheSubcommandsAndExplainsEachTopic() {
		List<String> all = type("itemwarp help");
		// Index 4 of the seven help lines is the generalOptions usage line.
		assertEquals(7, all.size());
		assertEquals("/itemwarp generalOptions <option> <value>", all.get(4));
		assertEquals(asList(HEADER, "/itemwarp remove <warpName>", "With this command you can remove an itemWarp!"), type("itemwarp help remove"));
		assertEquals("the itemWarps", type("itemwarp help warpOptions").get(3));
		assertEquals("/itemwarp warpOptions centerWarpLocation <warpName>", type("itemwarp help warpOptions centerWarpLocation").get(1));
		assertEquals("/itemwarp generalOptions allowLeftClickAir <value>", type("itemwarp help generalOptions allowLeftClickAir").get(1));
	}

	@Test
	void helpAnswersUnknownTopicsUnknownOptionsAndTooManyWords() {
		// An unknown topic gives only the header and the help hint.
		assertEquals(asList(HEADER, "/itemwarp help"), type("itemwarp help teleport"));
		assertEquals("The warpOption spin doesn't exist!", type("itemwarp help warpOptions spin").get(2));
		assertEquals("The generalOption spin doesn't exist!", type("itemwarp help generalOptions spin").get(2));
		assertEquals("You entered too many arguments!", type("itemwarp help warpOptions changeWarpItem home").get(2));
		// Any word after a topic that takes none gives just the usage line, with no header.
		assertEquals(asList("/itemwarp help <add>"), type("itemwarp help add home"));
	}

	@Test
	void addStoresWhereThePlayerStandsAndLooksWithTheHeldItem() {
		moveTo("world_nether", 10.25, 70, -3.5, 45.5f, -12.25f);
		hold(Material.DIAMOND, 3, "Nether Gem");
		// The name is stored lower-cased: "Nether" becomes nether.
		assertEquals(asList("warp nether has been set at your location with the item you are holding!"), type("itemwarp add Nether"));
		YamlConfiguration warps = file("warps.yml");
		assertEquals(asList("nether"), warps.getStringList("warplist"));
		// The float yaw 45.5 and pitch -12.25 come back as doubles. The world is stored by name,
		// and the item by type and display name.
		assertEquals("{loc={x=10.25, y=70.0, z=-3.5, yaw=45.5, pitch=-12.25, world=world_nether}, item={type=DIAMOND, name=Nether Gem}}",
				String.valueOf(warps.get("warps.nether")));
	}

	@Test
	void addRefusesATakenNameAnEmptyHandABoundItemAndWrongWordCounts() {
		addHome();
		// Names are compared ignoring case, so HOME clashes with home.
		assertEquals(asList("warp home already exist!"), type("itemwarp add HOME"));
		// The same type with the same name counts as already bound. The same type with another
		// name, below, does not.
		assertEquals(asList("the item you are holding is already used!"), type("itemwarp add other"));
		hold(Material.DIAMOND, 1, "Other Gem");
		assertEquals("warp other has been set at your location with the item you are holding!", type("itemwarp add other").get(0));
		// An unnamed paper is stored under the name PAPER, so a second unnamed paper matches it
		// and is refused.
		hold(Material.PAPER, 1, null);
		type("itemwarp add paper");
		assertEquals(asList("the item you are holding is already used!"), type("itemwarp add paper2"));
		// AIR with an amount of 0 counts as an empty hand.
		hold(Material.AIR, 0, null);
		assertEquals(asList("you need to have an item in your mainhand!"), type("itemwarp add air"));
		assertEquals(asList("/itemwarp add <warpName>"), type("itemwarp add two words"));
		// Only the three accepted adds reached the list, in the order they were added.
		assertEquals(asList("home", "other", "paper"), file("warps.yml").getStringList("warplist"));
	}

	@Test
	void removeDropsTheWarpAndRefusesAnUnknownOne() {
		addHome();
		// Removal ignores case as well.
		assertEquals(asList("warp home has been removed!"), type("itemwarp remove Home"));
		assertNull(file("warps.yml").get("warps.home"));
		assertEquals(emptyList(), file("warps.yml").getStringList("warplist"));
		assertEquals(asList("warp home doesn't exist!"), type("itemwarp remove home"));
	}

	@Test
	void warpOptionsChangeTheLocationTheLookingAndTheItem() {
		addHome();
		moveTo("world_nether", 5, 80, 6, 30, 40);
		// changeWarpLocation takes x 5, y 80, z 6 and world_nether. changeWarpLooking then takes
		// only yaw 90 and pitch -10 from the point in world, so the world stays world_nether.
		assertEquals(asList("warp home has been changed to your location!"), type("itemwarp warpOptions changeWarpLocation home"));
		moveTo("world", 1, 2, 3, 90, -10);
		type("itemwarp warpOptions changeWarpLooking home");
		hold(Material.COMPASS, 1, null);
		assertEquals(asList("warp home item has been changed to the item you are holding!"), type("itemwarp warpOptions changeWarpItem home"));
		assertEquals("{loc={x=5.0, y=80.0, z=6.0, yaw=90.0, pitch=-10.0, world=world_nether}, item={type=COMPASS, name=COMPASS}}",
				String.valueOf(file("warps.yml").get("warps.home")));
		assertEquals(asList("warp nope doesn't exist!"), type("itemwarp warpOptions changeWarpItem nope"));
	}

	@Test
	void centerWarpLocationMovesToTheMiddleOfTheBlockTheWarpStandsIn() {
		// The assertions below expect -12.3 to become -12.5 and 3.8 to become 3.5, the centre of
		// the block, while y 64.7 drops to the block's floor, 64.0.
		moveTo("world", -12.3, 64.7, 3.8, 0, 0);
		addHome();
		assertEquals(asList("warp home has been centered!"), type("itemwarp warpOptions centerWarpLocation home"));
		YamlConfiguration warps = file("warps.yml");
		assertEquals(-12.5, warps.getDouble("warps.home.loc.x"));
		assertEquals(64.0, warps.getDouble("warps.home.loc.y"));
		assertEquals(3.5, warps.getDouble("warps.home.loc.z"));
	}

	@Test
	void centerWarpLookingHorKeepsAYawOnAnAxisAndSendsTiesDown() {
		// Yaw 90.4 rounds to 90. Running the command a second time leaves 90 as it is.
		moveTo("world", 0, 64, 0, 90.4f, 30);
		addHome();
		assertEquals(asList("warp home has been centerd horizontal!"), type("itemwarp warpOptions centerWarpLookingHor home"));
		type("itemwarp warpOptions centerWarpLookingHor home");
		assertEquals(90.0, file("warps.yml").getDouble("warps.home.loc.yaw"));
		// 45 is halfway between 0 and 90 and goes down to 0. The pitch of 30 is untouched.
		moveTo("world", 0, 64, 0, 45, 30);
		type("itemwarp warpOptions changeWarpLooking home");
		type("itemwarp warpOptions centerWarpLookingHor home");
		assertEquals(0.0, file("warps.yml").getDouble("warps.home.loc.yaw"));
		assertEquals(30.0, file("warps.yml").getDouble("warps.home.loc.pitch"));
	}

	@Test
	void centerWarpLookingLevelsThePitchTooAndVerOnlyThePitch() {
		// Yaw 180 is already on an axis and stays. The pitch of 30 levels to 0.
		moveTo("world", 0, 64, 0, 180, 30);
		addHome();
		assertEquals(asList("warp home has been centerd horizontal and vertical!"), type("itemwarp warpOptions centerWarpLooking home"));
		assertEquals(180.0, file("warps.yml").getDouble("warps.home.loc.yaw"));
		assertEquals(0.0, file("warps.yml").getDouble("warps.home.loc.pitch"));
		moveTo("world", 0, 64, 0, 37.5f, 20);
		type("itemwarp warpOptions changeWarpLooking home");
		// The vertical variant zeroes only the pitch, so yaw 37.5 stays.
		assertEquals(asList("warp home has been centered vertical!"), type("itemwarp warpOptions centerWarpLookingVer home"));
		assertEquals(37.5, file("warps.yml").getDouble("warps.home.loc.yaw"));
		assertEquals(0.0, file("warps.yml").getDouble("warps.home.loc.pitch"));
	}

	@Test
	void generalOptionsSaveEachOptionToConfigAtOnce() {
		for (String option : asList("removeWarpItemWhenUsed", "soundWhenUseWarpItem", "allowRightClickBlock", "allowRightClickAir", "allowLeftClickBlock", "allowLeftClickAir")) {
			// Each option starts true in the default config.yml.
			assertTrue(file("config.yml").getBoolean(option));
			assertEquals(asList("option " + option + " has been set to false"), type("itemwarp generalOptions " + option + " false"));
			assertFalse(file("config.yml").getBoolean(option));
			// The value is read ignoring case: TRUE works.
			type("itemwarp generalOptions " + option + " TRUE");
			assertTrue(file("config.yml").getBoolean(option));
		}
		// A value other than true or false gives only this usage line and is not saved.
		assertEquals(asList("/itemwarp options soundWhenUseWarpItem <value>"), type("itemwarp generalOptions soundWhenUseWarpItem maybe"));
	}

	@Test
	void tabCompletesEachWordWithTheWarpNames() {
		addHome();
		hold(Material.DIAMOND, 1, "Hall Gem");
		type("itemwarp add hall");
		assertEquals(asList("add", "remove", "generalOptions", "warpOptions", "help"), server.tabComplete(player, "itemwarp "));
		assertEquals(asList("add", "remove", "generalOptions", "warpOptions"), server.tabComplete(player, "itemwarp help "));
		assertEquals(asList("soundWhenUseWarpItem"), server.tabComplete(player, "itemwarp help generalOptions s"));
		assertEquals(asList("changeWarpItem"), server.tabComplete(player, "itemwarp help warpOptions changeWarpI"));
		// The prefix CE matches ignoring case, and the matches come back in this fixed order.
		assertEquals(asList("centerWarpLocation", "centerWarpLookingVer", "centerWarpLookingHor", "centerWarpLooking"), server.tabComplete(player, "itemwarp warpOptions CE"));
		assertEquals(asList("hall"), server.tabComplete(player, "itemwarp warpOptions centerWarpLooking ha"));
		assertEquals(asList("allowRightClickBlock", "allowRightClickAir"), server.tabComplete(player, "itemwarp generalOptions allowR"));
		assertEquals(asList("true", "false"), server.tabComplete(player, "itemwarp generalOptions allowLeftClickAir "));
		assertEquals(asList("home", "hall"), server.tabComplete(player, "itemwarp remove h"));
		// add expects a new name, so nothing is offered after it.
		assertEquals(emptyList(), server.tabComplete(player, "itemwarp add "));
		// An unknown subcommand gives null, not an empty list.
		assertNull(server.tabComplete(player, "itemwarp teleport "));
		player.setOp(false);
		// Without the operator's permission, even the subcommand names are withheld.
		assertEquals(emptyList(), server.tabComplete(player, "itemwarp "));
	}

	@Test
	void theConsoleIsRefusedAndAPlayerWithoutPermissionGetsNothing() {
		List<String> console = new ArrayList<>();
		// A list's add method serves as a sender that is not a Player. Its messages are not
		// stripped, so the colour code stays in the assertion.
		server.dispatchCommand(console::add, "itemwarp help");
		assertEquals(asList(ChatColor.RED + "This command is only for players!"), console);
		assertEquals(emptyList(), server.tabComplete(console::add, "itemwarp "));
		player.setOp(false);
		hold(Material.DIAMOND, 1, "Gem");
		// Without permission every subcommand answers with silence. The checks after the loop show
		// that nothing was written either.
		for (String line : asList("itemwarp", "itemwarp help", "itemwarp add home", "itemwarp remove home",
				"itemwarp warpOptions centerWarpLocation home", "itemwarp generalOptions soundWhenUseWarpItem false")) {
			assertEquals(emptyList(), type(line));
		}
		assertEquals(emptyList(), file("warps.yml").getStringList("warplist"));
		assertTrue(file("config.yml").getBoolean("soundWhenUseWarpItem"));
	}
}

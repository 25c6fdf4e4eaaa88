package me.tcc.itemcostforwarps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CoreTest extends PluginHarness {

	@Test
	void enablingWritesTheFilesAndRegistersTheCommand() {
		assertTrue(new File(pluginsFolder, "ItemWarp/config.yml").isFile());
		assertTrue(new File(pluginsFolder, "ItemWarp/warps.yml").isFile());
		assertEquals(Arrays.asList("---------ItemWarp--------- ", "/itemwarp help"), type("itemwarp"));
	}
}

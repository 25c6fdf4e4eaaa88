// Stand-in for the Bukkit API of a Minecraft server, written from the plug-in's calls.
package org.bukkit.inventory;

import org.bukkit.Material;

/** A player's inventory, here only the main hand. */
public class PlayerInventory {
	private ItemStack mainHand = new ItemStack(Material.AIR, 0);

	/** The live stack: setting its amount changes what the player holds. */
	public ItemStack getItemInMainHand() {
		return mainHand;
	}

	public void setItemInMainHand(ItemStack stack) {
		mainHand = stack;
	}

	/** Takes each stack's amount of similar items out; a hand left with none holds air. */
	public void removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			if (mainHand.isSimilar(stack)) {
				mainHand.setAmount(mainHand.getAmount() - stack.getAmount());
				if (mainHand.getAmount() <= 0) {
					mainHand = new ItemStack(Material.AIR, 0);
				}
			}
		}
	}
}

// Stand-in for the Bukkit API: the block a sign stands on; it can break once.
package org.bukkit.block;

import org.bukkit.Bukkit;

public class Block {

	private final String owner;
	private boolean broken;

	public Block(String owner) {
		this.owner = owner;
	}

	/** Breaks the block and drops it as an item; false when it is already broken. */
	public boolean breakNaturally() {
		if (broken) {
			return false;
		}
		broken = true;
		Bukkit.getConsoleSender().sendMessage("The sign of " + owner + " broke and dropped as an item");
		return true;
	}
}

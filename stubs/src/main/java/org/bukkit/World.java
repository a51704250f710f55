// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	public World(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Prints a line instead of spawning an item entity.
	 */
	public void dropItem(Location location, ItemStack item) { Bukkit.getServer().print("drop " + item + " at " + location); }
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.entity.HumanEntity;

public class InventoryView {

	private final HumanEntity player;
	private final Inventory top;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() { return player; }
	public Inventory getTopInventory() { return top; }
	/**
	 * The stub takes the title from the top inventory, while Bukkit's view holds its own title.
	 */
	public String getTitle() { return top.title; }

	@Override
	public String toString() { return "'" + ChatColor.stripColor(getTitle()) + "' " + top; }
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.io.Serializable;
import org.bukkit.Material;

/**
 * No equals, so stacks compare by identity, unlike Bukkit.
 */
public class ItemStack implements Serializable {

	private final Material type;
	private int amount;
	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public void setAmount(int amount) { this.amount = amount; }

	@Override
	public String toString() { return type + " x" + amount; }
}

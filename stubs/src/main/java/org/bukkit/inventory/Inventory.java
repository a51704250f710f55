// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {

	final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public ItemStack[] getContents() { return items.clone(); }

	public void setContents(ItemStack[] items) {
		Arrays.fill(this.items, null);
		// Too many items fail inside arraycopy, not with Bukkit's IllegalArgumentException.
		System.arraycopy(items, 0, this.items, 0, items.length);
	}

	public void setItem(int index, ItemStack item) { items[index] = item; }

	@Override
	public String toString() {
		StringJoiner slots = new StringJoiner(", ", "[", "]");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				slots.add(i + "=" + items[i]);
			}
		}
		return slots.toString();
	}
}

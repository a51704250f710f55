// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

/**
 * This stub has no slot, click type or cancel state, unlike Bukkit.
 */
public class InventoryClickEvent extends InventoryEvent {

	public InventoryClickEvent(InventoryView view) { super(view); }
	public HumanEntity getWhoClicked() { return getView().getPlayer(); }
}

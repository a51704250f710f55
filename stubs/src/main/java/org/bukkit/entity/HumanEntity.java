// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;

public class HumanEntity extends LivingEntity implements InventoryHolder {

	/**
	 * The killer is always null in this stub; Bukkit reports the player who killed a human entity.
	 */
	public HumanEntity(Location location) { super(EntityType.PLAYER, location, null); }
}

// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {

	private final Player killer;

	public LivingEntity(EntityType type, Location location, Player killer) {
		super(type, location);
		this.killer = killer;
	}

	/**
	 * The killer is fixed when the stub is built, while Bukkit tracks the last player who
	 * attacked.
	 */
	public Player getKiller() { return killer; }
}

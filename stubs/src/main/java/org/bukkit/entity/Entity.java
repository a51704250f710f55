// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {

	private final EntityType type;
	private Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() { return type; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }

	public boolean teleport(Location location) {
		this.location = location;
		// Always succeeds here, though Bukkit can refuse.
		return true;
	}
}

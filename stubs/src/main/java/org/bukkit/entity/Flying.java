// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Flying extends Mob {

	public Flying(EntityType type, Location location, Player killer) { super(type, location, killer); }
}

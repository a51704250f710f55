// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends Mob {

	public Monster(EntityType type, Location location, Player killer) { super(type, location, killer); }
}

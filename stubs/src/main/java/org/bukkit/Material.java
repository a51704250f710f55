// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	GOLD_NUGGET, GOLD_INGOT, GOLD_BLOCK, DIAMOND, IRON_INGOT, STONE;

	public static Material matchMaterial(String name) {
		try {
			// Unlike Bukkit, this does not strip a minecraft: prefix.
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}

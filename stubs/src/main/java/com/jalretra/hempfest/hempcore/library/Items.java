// Stand-in for the HempCore library: material names to materials, null when unknown.
package com.jalretra.hempfest.hempcore.library;

import org.bukkit.Material;

public class Items {

	public static Material getMaterial(String name) { return Material.matchMaterial(name); }
}

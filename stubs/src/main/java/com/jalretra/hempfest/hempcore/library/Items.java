// Stand-in for the HempCore library.
package com.jalretra.hempfest.hempcore.library;

import org.bukkit.Material;

public class Items {

	public static Material getMaterial(String name) { return Material.matchMaterial(name); }
}

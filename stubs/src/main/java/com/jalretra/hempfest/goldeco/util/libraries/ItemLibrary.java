// Stand-in for the GoldEconomy plugin.
package com.jalretra.hempfest.goldeco.util.libraries;

import com.jalretra.hempfest.hempcore.library.Items;
import org.bukkit.Material;

public class ItemLibrary {

	public static Material getMaterial(String name) { return Items.getMaterial(name); }
}

// Stand-in for the GoldEconomy plugin.
package com.jalretra.hempfest.goldeco.util.libraries;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class StringLibrary {

	private final Player player;
	public StringLibrary(Player player) { this.player = player; }
	public void msg(String text) { player.sendMessage(ChatColor.translateAlternateColorCodes('&', text)); }
}

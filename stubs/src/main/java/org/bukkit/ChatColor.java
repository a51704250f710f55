// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/**
	 * Unlike Bukkit, this leaves the x code in place.
	 */
	public static String stripColor(String input) { return input == null ? null : input.replaceAll("§[0-9a-fk-orA-FK-OR]", ""); }
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) { return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])", "§$1"); }
}

// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.util.construct;

import java.util.*;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ClanUtil {

	private final Map<String, Clan> clans = new LinkedHashMap<>();
	private final Map<UUID, String> members = new HashMap<>();
	private final Map<UUID, Integer> powers = new HashMap<>();
	public String color(String text) { return ChatColor.translateAlternateColorCodes('&', text); }
	public void sendMessage(Player p, String text) { p.sendMessage(color(text)); }
	public String notInClan() { return "&c&oYou are not in a clan."; }
	public String getClan(Player p) { return members.get(p.getUniqueId()); }
	public Clan getClan(String clanID) { return clans.get(clanID); }
	public List<String> getAllClanNames() { return clans.values().stream().map(Clan::getClanTag).toList(); }
	public int getRankPower(Player p) { return powers.getOrDefault(p.getUniqueId(), 0); }

	public String getClanID(String clanName) {
		return clans.values().stream().filter(clan -> clan.getClanTag().equals(clanName)).map(Clan::getClanID).findFirst().orElse(null);
	}

	public Clan create(String tag) {
		Clan clan = new Clan("clan" + (clans.size() + 1), tag);
		clans.put(clan.getClanID(), clan);
		return clan;
	}

	public void join(Player p, Clan clan, int power) {
		members.put(p.getUniqueId(), clan.getClanID());
		powers.put(p.getUniqueId(), power);
	}
}

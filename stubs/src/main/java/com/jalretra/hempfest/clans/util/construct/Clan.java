// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.util.construct;

import java.util.*;
import org.bukkit.Location;

public class Clan {

	public static ClanUtil clanUtil = new ClanUtil();
	private final String clanID, clanTag;
	private final Map<Integer, String> ids = new HashMap<>();
	private Location base;

	public Clan(String clanID, String clanTag) {
		this.clanID = clanID;
		this.clanTag = clanTag;
	}

	public String getClanID() { return clanID; }
	public String getClanTag() { return clanTag; }
	public Location getBase() { return base; }
	public void setBase(Location base) { this.base = base; }
	public String getId(int key) { return ids.get(key); }
	public void setId(int key, String id) { ids.put(key, id); }
}

// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.util.construct;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;

public class Claim {

	public static ClaimUtil claimUtil = new ClaimUtil();
	private final Clan clan;
	private final Chunk chunk;

	public Claim(Clan clan, Chunk chunk) {
		this.clan = clan;
		this.chunk = chunk;
	}

	public static Resident getResident(Player p) { return new Resident(p); }
	public Clan getClan() { return clan; }
	public Chunk getChunk() { return chunk; }

	public static class ClaimUtil {

		public final Map<Chunk, Claim> claims = new HashMap<>();

		public boolean isInClaim(Location location) { return claims.containsKey(location.getChunk()); }
	}
}

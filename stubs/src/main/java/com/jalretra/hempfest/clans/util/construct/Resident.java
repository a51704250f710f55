// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.util.construct;

import org.bukkit.entity.Player;

public class Resident {

	private final Player player;
	public Resident(Player player) { this.player = player; }
	public Claim getClaim() { return Claim.claimUtil.claims.get(player.getLocation().getChunk()); }
}

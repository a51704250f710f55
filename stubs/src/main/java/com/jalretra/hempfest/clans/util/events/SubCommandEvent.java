// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.util.events;

import com.jalretra.hempfest.clans.util.construct.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SubCommandEvent extends Event {

	private final Player sender;
	private final String[] args;
	private boolean handled;

	public SubCommandEvent(Player sender, String[] args) {
		this.sender = sender;
		this.args = args;
	}

	public Player getSender() { return sender; }
	public String[] getArgs() { return args; }
	public ClanUtil stringLibrary() { return Clan.clanUtil; }
	public void setReturn(boolean handled) { this.handled = handled; }
	public boolean getReturn() { return handled; }
}

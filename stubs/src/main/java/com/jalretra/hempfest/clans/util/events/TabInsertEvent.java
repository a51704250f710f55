// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.util.events;

import java.util.*;
import org.bukkit.event.Event;

public class TabInsertEvent extends Event {

	private final Map<Integer, List<String>> offers = new HashMap<>();
	public List<String> getArgs(int position) { return offers.computeIfAbsent(position, key -> new ArrayList<>()); }
	public void add(int position, String text) { getArgs(position).add(text); }
}

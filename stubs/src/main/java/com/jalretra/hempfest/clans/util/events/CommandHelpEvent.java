// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.util.events;

import java.util.*;
import org.bukkit.event.Event;

public class CommandHelpEvent extends Event {

	public final List<String> lines = new ArrayList<>();
	public void insert(String line) { lines.add(line); }
}

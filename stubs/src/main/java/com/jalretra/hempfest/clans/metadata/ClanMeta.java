// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.metadata;

import java.util.*;

public class ClanMeta {

	protected final Map<Integer, String> values = new HashMap<>();
	public String value(int index) { return values.get(index); }
}

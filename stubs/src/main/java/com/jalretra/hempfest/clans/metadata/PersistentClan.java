// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans.metadata;

import com.jalretra.hempfest.clans.util.construct.Clan;
import com.jalretra.hempfest.hempcore.library.HFEncoded;
import java.util.*;

public class PersistentClan extends ClanMeta {

	private static final Map<String, ClanMeta> stored = new HashMap<>();
	private final String clanID;
	private String id;
	public PersistentClan(String clanID) { this.clanID = clanID; }

	public void setValue(Object value, int index) { values.put(index, new HFEncoded(value).serialize()); }

	public void storeTemp() {
		id = UUID.randomUUID().toString();
		stored.put(id, this);
	}

	public void saveMeta(int key) { Clan.clanUtil.getClan(clanID).setId(key, id); }
	public static void deleteInstance(String id) { stored.remove(id); }
	public static ClanMeta loadTempInstance(String id) { return stored.get(id); }
}

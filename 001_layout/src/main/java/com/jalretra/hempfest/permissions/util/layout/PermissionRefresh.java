/*
 * When run, clears the permissions this plugin attached to a player. It checks the plugin's shared
 * playerPermissions map, keyed by UUID, and only if an attachment is stored does it set each of
 * that attachment's nodes to false, remove it, drop the map entry and refresh the player's
 * commands; an IllegalArgumentException from these steps is ignored.
 */
package com.jalretra.hempfest.permissions.util.layout;

import com.jalretra.hempfest.permissions.HempfestPermissions;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.scheduler.BukkitRunnable;

public class PermissionRefresh extends BukkitRunnable {

	Player p;
	HempfestPermissions plugin;
	public PermissionRefresh(Player p, HempfestPermissions plugin) {
		this.plugin = plugin;
		this.p = p;
	}

	@Override
	public void run() {
		try {
			if(plugin.playerPermissions.containsKey(p.getUniqueId())) {
				unsetPermissions(p);
			}
		} catch (IllegalArgumentException e) {	
		}	
	}
	public void unsetPermissions(Player player) {
		PermissionAttachment attachment = plugin.playerPermissions.get(player.getUniqueId());
		for(Map.Entry<String, Boolean> e : attachment.getPermissions().entrySet()) {
			attachment.setPermission(e.getKey(), false);
		}
		attachment.getRemovalCallback();
		attachment.remove();
		// Dropping the entry matters because PermissionSync attaches afresh only when the UUID is
		// absent from this map.
		plugin.playerPermissions.remove(player.getUniqueId());
		player.updateCommands();
	}
}

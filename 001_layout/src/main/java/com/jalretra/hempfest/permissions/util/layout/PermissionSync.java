/*
 * When run, moves a non-operator player whose group in their current world is "Operator" to
 * "Default" by a console command, then attaches permissions if the shared playerPermissions map
 * has no entry for their UUID. The new attachment is stored in the map before anything is granted;
 * it then receives the player's own nodes for the current world, followed by the nodes of their
 * group there.
 */
package com.jalretra.hempfest.permissions.util.layout;

import com.jalretra.hempfest.permissions.HempfestPermissions;
import com.jalretra.hempfest.permissions.util.UtilityManager;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Syncs permissions for specified player.
 *
 */
public class PermissionSync extends BukkitRunnable {

	Player p;
	HempfestPermissions plugin;
	public PermissionSync(Player p, HempfestPermissions plugin) {
		this.plugin = plugin;
		this.p = p;
	}

	@Override
	public void run() {
		PermissionHook hook = new PermissionHook(new UtilityManager());
		if(!p.isOp() && hook.getGroup(p, p.getWorld().getName()).equals("Operator")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "usetg "+p.getName()+" "+p.getWorld().getName()+" Default");
		}
		if(!plugin.playerPermissions.containsKey(p.getUniqueId())) {
			hookPermissions(p);
		}
	}


	/**
	 * Add PermissionAttachment
	 * @param p
	 */
	public void hookPermissions(Player p) {
		PermissionAttachment attachment = p.addAttachment(plugin);
		// This map entry is what PermissionRefresh looks up to clear these grants, and what run
		// checks so the player is not given a second attachment.
		plugin.playerPermissions.put(p.getUniqueId(), attachment);
		PermissionHook hook = new PermissionHook(new UtilityManager());
		for(String perm : hook.playerPermissions(p, p.getWorld().getName())) {
			attachment.setPermission(perm, true);
		}
		String world = p.getWorld().getName();
		for(String perm : hook.groupPermissions(hook.getGroup(p, world), world)) {
			attachment.setPermission(perm, true);
		}
		p.updateCommands();
	}

	private void setPermissions(UUID uuid) {
	}
}

/*
 * Stores group membership and permission nodes for players and groups as string lists in users.yml
 * and groups.yml, at paths owner.world.list, where a player's owner is their UUID. Every read goes
 * through UtilityManager to disk. Every give or take passes through change, which writes only when
 * the list really changed, and each write makes UtilityManager refresh online players.
 */
package com.jalretra.hempfest.permissions.util.layout;

import com.jalretra.hempfest.permissions.util.UtilityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.OfflinePlayer;

/**
 * The plugin's layout: player lists in users.yml and group lists in groups.yml, per world.
 */
public class PermissionHook extends PermissiveLayout {

	public PermissionHook(UtilityManager um) {
		super(um);
	}

	@Override
	public String[] getAllGroups() {
		return um.getKeys("groups").toArray(new String[0]);
	}

	@Override
	public String getGroup(OfflinePlayer player, String world) {
		// getGroups never returns an empty array, so index 0 always exists.
		return getGroups(player, world)[0];
	}

	/** A player with nothing stored is in group Default. */
	@Override
	public String[] getGroups(OfflinePlayer player, String world) {
		List<String> groups = um.getList("users", user(player, world, "groups"));
		// Default is returned but not stored; the first write through groupList stores it. For
		// example, giving Builder to a player with nothing stored writes [Default, Builder].
		return groups.isEmpty() ? new String[] {"Default"} : groups.toArray(new String[0]);
	}

	@Override
	public boolean playerInGroup(OfflinePlayer player, String world, String group) {
		return Arrays.asList(getGroups(player, world)).contains(group);
	}

	@Override
	public boolean playerGiveGroup(OfflinePlayer player, String world, String group) {
		return change("users", user(player, world, "groups"), groupList(player, world), List.of(group), true);
	}

	@Override
	public boolean playerTakeGroup(OfflinePlayer player, String world, String takenGroup) {
		// Taking Default from a player with nothing stored writes an empty list, which reads back
		// as Default.
		return change("users", user(player, world, "groups"), groupList(player, world), List.of(takenGroup), false);
	}

	@Override
	public boolean playerHas(OfflinePlayer player, String world, String permission) {
		return Arrays.asList(playerPermissions(player, world)).contains(permission);
	}

	@Override
	public boolean playerGive(OfflinePlayer player, String world, String permission) {
		return playerGive(player, world, List.of(permission));
	}

	@Override
	public boolean playerGive(OfflinePlayer player, String world, List<String> permissions) {
		return change("users", user(player, world, "permissions"), permissions, true);
	}

	@Override
	public boolean playerTake(OfflinePlayer player, String world, String permission) {
		return playerTake(player, world, List.of(permission));
	}

	@Override
	public boolean playerTake(OfflinePlayer player, String world, List<String> permissions) {
		return change("users", user(player, world, "permissions"), permissions, false);
	}

	@Override
	public String[] playerPermissions(OfflinePlayer player, String world) {
		// Returns only the player's own nodes, so playerHas does not see what their groups grant.
		return um.getList("users", user(player, world, "permissions")).toArray(new String[0]);
	}

	@Override
	public boolean groupHas(String group, String world, String permission) {
		return Arrays.asList(groupPermissions(group, world)).contains(permission);
	}

	@Override
	public boolean groupGive(String group, String world, String permission) {
		return change("groups", group(group, world), List.of(permission), true);
	}

	@Override
	public boolean groupTake(String group, String world, String permission) {
		return change("groups", group(group, world), List.of(permission), false);
	}

	/** GROUP takes the place of the player's primary group in the world. */
	public void setGroup(OfflinePlayer player, String world, String group) {
		List<String> groups = groupList(player, world);
		// Replaces index 0 only and keeps any further groups; unlike change, it writes even when
		// nothing differs.
		groups.set(0, group);
		um.setList("users", user(player, world, "groups"), groups);
	}

	/** The nodes the group holds in the world. */
	public String[] groupPermissions(String group, String world) {
		return um.getList("groups", group(group, world)).toArray(new String[0]);
	}

	private String user(OfflinePlayer player, String world, String list) {
		return UtilityManager.path(player.getUniqueId(), world, list);
	}

	private String group(String group, String world) {
		return UtilityManager.path(group, world, "permissions");
	}

	private List<String> groupList(OfflinePlayer player, String world) {
		// Copied because Arrays.asList gives a fixed-size list, on which addAll or removeAll in
		// change would throw.
		return new ArrayList<>(Arrays.asList(getGroups(player, world)));
	}

	private boolean change(String file, String path, List<String> nodes, boolean give) {
		// held is changed in place, which needs the fresh list getStringList builds; that list is
		// empty for a missing path.
		return change(file, path, um.getList(file, path), nodes, give);
	}

	/** Gives the nodes not held, or takes those held; false when nothing changes. */
	private boolean change(String file, String path, List<String> held, List<String> nodes, boolean give) {
		// Give filters out nodes already held, so held [a, b] given [a] adds nothing and returns
		// false; take removes every occurrence of each node.
		boolean changed = give ? held.addAll(nodes.stream().filter(node -> !held.contains(node)).toList()) : held.removeAll(nodes);
		if (changed) {
			// A call that changes nothing neither rewrites the file nor refreshes anyone.
			um.setList(file, path, held);
		}
		return changed;
	}
}

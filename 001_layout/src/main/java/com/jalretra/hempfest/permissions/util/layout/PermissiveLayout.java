package com.jalretra.hempfest.permissions.util.layout;

import com.jalretra.hempfest.permissions.util.UtilityManager;

import java.util.List;

import org.bukkit.OfflinePlayer;

/**
 * Customize how you interact with player and group permissions.
 *
 */
public abstract class PermissiveLayout {
	
	/**
	 * Held for subclasses, which read and write player and group data through the UtilityManager
	 * given at construction.
	 */
	protected UtilityManager um;
	/**
	 * Every lookup and change takes a world name, so group membership and permission nodes are
	 * kept per world, and the same player can hold a different primary group in each.
	 */
	public PermissiveLayout(UtilityManager um) {
		this.um = um;
	}
	/**
	 * Returns list of all groups on server
	 * @return string[] - of all groups
	 */
	public abstract String[] getAllGroups();
	
	/**
	 * Returns primary group based off of specified world
	 * @param player
	 * @param world - The specific world/server that is used to retrieve this information from
	 */
	public abstract String getGroup(OfflinePlayer player, String world);
	
	/**
	 * The groups this player is associated with
	 * @param player
	 * @param world - The specific world/server that is used to detect this information from
	 * @return string[ ] - the groups
	 */
	public abstract String[] getGroups(OfflinePlayer player, String world);

	/**
	 * Check if player is in specified group(s)
	 * @param player
	 * @param world - The specific world/server that is used to retrieve this information from
	 * @param group - the group we check for
	 *   
	 */
	public abstract boolean playerInGroup(OfflinePlayer player, String world, String group);
	
	/**
	 * Give player group
	 * @param player
	 * @param world - The specific world/server that will be associated with this group
	 * @param group - the group we add their player to
	 * @return true - if successful
	 */
	public abstract boolean playerGiveGroup(OfflinePlayer player, String world, String group);
	
	/**
	 * Take group from player
	 * @param player
	 * @param world - The specific world/server that action is associated with
	 * @param takenGroup - The group we are removing from player
	 * @return true - if successful
	 */
	public abstract boolean playerTakeGroup(OfflinePlayer player, String world, String takenGroup);

	/**
	 * @param player
	 * @param world - The specific world/server that is used to retrieve this information from
	 * @param permission - the permission node we check for
	 * @return true - if player has specified permission
	 */
	public abstract boolean playerHas(OfflinePlayer player, String world, String permission);

	/**
	 * Give player the specific permission
	 * @param player
	 * @param world - The specific world/server that is used to associate this information to
	 * @param permission - the permission we add to player
	 * @return true - if successful
	 */
	public abstract boolean playerGive(OfflinePlayer player, String world, String permission);
	
	/**
	 * Give player all specified permissions
	 * @param player
	 * @param world - The specific world/server that is used to associate this information to
	 * @param permissions - the permissions we add to player
	 * @return true - if successful else false
	 */
	public abstract boolean playerGive(OfflinePlayer player, String world, List<String> permissions);

	/**
	 * Take a permission from player
	 * @param player
	 * @param world - The specific world/server that is used to associate this information to
	 * @param permission - the permission we detract from the player
	 * @return true - if player has permission and its taken
	 */
	public abstract boolean playerTake(OfflinePlayer player, String world, String permission);
	
	/**
	 * Take a list of permissions from player
	 * @param player
	 * @param world - The specific world/server that is used to associate this information to
	 * @param permissions - the permissions we detract from the player
	 * @return true - if successful
	 */
	public abstract boolean playerTake(OfflinePlayer player, String world, List<String> permissions);
	
	/**
	 * The permissions this player starts-off with
	 * @param player
	 * @param world - The specific world/server that is used to associate this information to
	 * @return string[ ] - permissions the player has
	 */
	public abstract String[] playerPermissions(OfflinePlayer player, String world);
	
	/**
	 * Check if group has specified permission
	 * @param group - the group we check 
	 * @param world - The specific world/server that is used to associate this information to
	 * @param permission - the permission we check for
	 * @return true if group has permission
	 */
	public abstract boolean groupHas(String group, String world, String permission);

	/**
	 * Give group the specific permission
	 * @param group - the group we give to
	 * @param world - The specific world/server that is used to associate this information to
	 * @param permission - the permission we add to group
	 * @return true - if successful
	 */
	public abstract boolean groupGive(String group, String world, String permission);

	/**
	 * Take a permission from group
	 * @param group
	 * @param world - The specific world/server that is used to associate this information to
	 * @param permission - the permission we take from group
	 * @return true - if group has permission
	 */
	public abstract boolean groupTake(String group, String world, String permission);

}

// Stand-in for the Bukkit API.
package org.bukkit.permissions;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PermissionAttachment {

	private final Player player;
	private final Map<String, Boolean> permissions = new LinkedHashMap<>();
	/**
	 * The plugin is ignored, though Bukkit records it as the owner.
	 */
	public PermissionAttachment(Plugin plugin, Player player) { this.player = player; }
	public Map<String, Boolean> getPermissions() { return new LinkedHashMap<>(permissions); }
	public void setPermission(String name, boolean value) { permissions.put(name, value); }
	public Object getRemovalCallback() { return null; }
	public boolean remove() { return player.removeAttachment(this); }
}

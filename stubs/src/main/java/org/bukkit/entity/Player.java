// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class Player extends HumanEntity implements OfflinePlayer, CommandSender {

	private final String name;
	private final UUID uniqueId;
	private boolean op;
	private final List<PermissionAttachment> attachments = new ArrayList<>();
	private final InventoryView ownView = new InventoryView(this, new Inventory(36, "Crafting"));
	private InventoryView openView = ownView;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes());
	}

	public UUID getUniqueId() { return uniqueId; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public void sendMessage(String message) { Bukkit.getServer().print("[" + name + "] " + ChatColor.stripColor(message)); }

	public PermissionAttachment addAttachment(Plugin plugin) {
		PermissionAttachment attachment = new PermissionAttachment(plugin, this);
		attachments.add(attachment);
		return attachment;
	}

	public boolean removeAttachment(PermissionAttachment attachment) { return attachments.remove(attachment); }
	/**
	 * Only nodes that an attachment sets to true count, so being op grants nothing here; Bukkit
	 * gives ops unregistered and op-default permissions.
	 */
	public boolean hasPermission(String name) { return nodes().contains(name); }

	/**
	 * Does nothing here, whereas Bukkit resends the command list to the client.
	 */
	public void updateCommands() {
	}

	public InventoryView openInventory(Inventory inventory) { closeInventory(); return openView = new InventoryView(this, inventory); }
	public InventoryView getOpenInventory() { return openView; }

	public void closeInventory() {
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openView));
		openView = ownView;
	}

	private Set<String> nodes() {
		Set<String> nodes = new TreeSet<>();
		attachments.forEach(attachment -> attachment.getPermissions().forEach((node, value) -> { if (value) nodes.add(node); }));
		return nodes;
	}

	@Override
	public String toString() { return name + " at " + getLocation() + ", op " + op + ", nodes " + nodes() + ", open " + openView; }
}

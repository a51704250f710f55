/*
 * Bukkit plugin that grants each online player the nodes stored for them and their groups in
 * users.yml and groups.yml, per world. onEnable copies groups.yml if absent, registers events and
 * the usetg command, and starts a task that runs a PermissionSync for each online player. Quitting
 * or changing world runs a PermissionRefresh. playerPermissions holds one attachment per player
 * UUID.
 */
package com.jalretra.hempfest.permissions;

import com.jalretra.hempfest.permissions.util.UtilityManager;
import com.jalretra.hempfest.permissions.util.layout.PermissionHook;
import com.jalretra.hempfest.permissions.util.layout.PermissionRefresh;
import com.jalretra.hempfest.permissions.util.layout.PermissionSync;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

public class HempfestPermissions extends JavaPlugin implements Listener, CommandExecutor {

	private static HempfestPermissions instance;
	public final Map<UUID, PermissionAttachment> playerPermissions = new HashMap<>();

	@Override
	public void onEnable() {
		// Set first because UtilityManager reads getInstance() when it is built, so a manager
		// built earlier would hold null.
		instance = this;
		// With false, an existing groups.yml is kept and not replaced.
		saveResource("groups.yml", false);
		getServer().getPluginManager().registerEvents(this, this);
		getCommand("usetg").setExecutor(this);
		// Starts with no delay, then repeats every 20 ticks, which is about once a second at full
		// speed.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> {
			for (Player p : Bukkit.getOnlinePlayers()) {
				new PermissionSync(p, this).run();
			}
		}, 0L, 20L);
	}

	public static HempfestPermissions getInstance() {
		return instance;
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		new PermissionRefresh(e.getPlayer(), this).run();
	}

	/** Nodes are kept per world, so the next sync attaches the new world's set. */
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		new PermissionRefresh(e.getPlayer(), this).run();
	}

	/** usetg PLAYER WORLD GROUP */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning true, even on bad input, stops Bukkit from also sending plugin.yml's usage
		// text.
		if (args.length != 3) {
			sender.sendMessage("Usage: /usetg PLAYER WORLD GROUP");
			return true;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if (target == null) {
			sender.sendMessage(args[0] + " is not online.");
			return true;
		}
		new PermissionHook(new UtilityManager()).setGroup(target, args[1], args[2]);
		sender.sendMessage(target.getName() + "'s group in " + args[1] + " is now " + args[2] + ".");
		return true;
	}
}

package com.jalretra.hempfest.permissions.util;

import com.jalretra.hempfest.permissions.HempfestPermissions;
import com.jalretra.hempfest.permissions.util.layout.PermissionRefresh;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * The plugin's data: users.yml by player UUID and groups.yml by group, lists per world. A file is
 * read when used and written on every change.
 */
public class UtilityManager {

	private final HempfestPermissions plugin = HempfestPermissions.getInstance();

	/** E.g. Default.world.permissions. */
	public static String path(Object owner, String world, String list) {
		return owner + "." + world + "." + list;
	}

	public List<String> getList(String file, String path) {
		return load(file).getStringList(path);
	}

	public Set<String> getKeys(String file) {
		return load(file).getKeys(false);
	}

	/** Writes the list, then refreshes online players, so the next sync attaches the changed set. */
	public void setList(String file, String path, List<String> list) {
		YamlConfiguration yaml = load(file);
		yaml.set(path, list);
		try {
			yaml.save(new File(plugin.getDataFolder(), file + ".yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (Player p : Bukkit.getOnlinePlayers()) {
			new PermissionRefresh(p, plugin).run();
		}
	}

	private YamlConfiguration load(String file) {
		return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), file + ".yml"));
	}
}

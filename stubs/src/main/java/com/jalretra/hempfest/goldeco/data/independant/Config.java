// Stand-in for the GoldEconomy plugin.
package com.jalretra.hempfest.goldeco.data.independant;

import com.jalretra.hempfest.goldeco.GoldEconomy;
import java.io.File;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	private final String name;
	public Config(String name) { this.name = name; }
	public static Config get(String name) { return new Config(name); }

	public FileConfiguration getConfig() {
		GoldEconomy.getInstance().saveResource(name + ".yml", false);
		return YamlConfiguration.loadConfiguration(new File(GoldEconomy.getInstance().getDataFolder(), name + ".yml"));
	}
}

package com.jalretra.hempfest.rewards;

import com.jalretra.hempfest.rewards.util.EntityDeath;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The rewards plugin of both versions: pays through the Economy registered with the server.
 */
public class MobRewards extends JavaPlugin {

	private static Economy economy;

	@Override
	public void onEnable() {
		economy = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		getServer().getPluginManager().registerEvents(new EntityDeath(), this);
	}

	public static Economy getEconomy() {
		return economy;
	}
}

// Stand-in for the GoldEconomy plugin.
package com.jalretra.hempfest.goldeco;

import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class GoldEconomy extends JavaPlugin implements Economy {

	private static GoldEconomy instance;
	private final Map<UUID, Double> balances = new HashMap<>();

	@Override
	public void onEnable() {
		instance = this;
		getServer().getServicesManager().register(Economy.class, this, this, ServicePriority.Normal);
	}

	public static GoldEconomy getInstance() { return instance; }

	/**
	 * depositPlayer returns nothing here and prints the deposit and new balance, unlike Vault's
	 * Economy, whose depositPlayer returns an EconomyResponse.
	 */
	public void depositPlayer(OfflinePlayer player, double amount) {
		double balance = balances.merge(player.getUniqueId(), amount, Double::sum);
		getServer().print("deposit " + amount + " to " + player.getName() + ", balance " + balance);
	}

	public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getUniqueId(), 0.0); }
}

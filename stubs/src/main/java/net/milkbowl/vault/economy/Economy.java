// Stand-in for Vault's economy API.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

	void depositPlayer(OfflinePlayer player, double amount);
	double getBalance(OfflinePlayer player);
}

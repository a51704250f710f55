/*
 * Pays players for killing creatures, either as currency items dropped at the body or as an
 * economy deposit, based on settings in the "shop_config" configuration. The death handler sorts
 * each kill into a monster, ground-mob or flying branch. It rolls a random count and scales it by
 * that branch's multiplier, then drops items through dropAmount or deposits through the plugin's
 * economy. Every helper re-reads the configuration on each call, so nothing is cached between
 * deaths.
 */
package com.jalretra.hempfest.rewards.util;

import com.jalretra.hempfest.goldeco.GoldEconomy;
import com.jalretra.hempfest.goldeco.data.independant.Config;
import com.jalretra.hempfest.goldeco.util.libraries.StringLibrary;
import com.jalretra.hempfest.hempcore.library.Items;
import com.jalretra.hempfest.rewards.MobRewards;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Flying;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class EntityDeath implements Listener {

	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onMobDeath(EntityDeathEvent e) {
		Config main = Config.get("shop_config");
		FileConfiguration fc = main.getConfig();
		// Ignored types are matched case-sensitively against EntityType.name(), so entries must
		// use that exact uppercase spelling, such as ZOMBIE.
		List<String> mobtypes = new ArrayList<String>(fc.getStringList("Economy.mob-rewards.ignored-types"));
		List<String> monstertypes = new ArrayList<String>(fc.getStringList("Economy.monster-rewards.ignored-types"));
		// Monster is a subtype of Mob, so monsters are checked here first and go no further;
		// every reward branch returns, so a death pays out at most once.
		if (e.getEntity() instanceof Monster) {
			if (e.getEntity().getKiller() instanceof Player) {
				Player p = e.getEntity().getKiller();
				StringLibrary me = new StringLibrary(p);
				Random r = new Random();
				// nextInt(27) yields 0 to 26, so the roll runs from 1 to 27 inclusive.
				int ran = r.nextInt(27) + 1;
				// The multiplier is rounded to a whole number before scaling. For example, 2.4
				// rounds to 2, and a roll of 10 gives 20. A rounded value outside the int range
				// makes toIntExact throw.
				int nug = Math.toIntExact(Math.round(monsterMultiplier())) * ran;
				if (!monstertypes.contains(e.getEntityType().name())) {
					// A delivery value other than "drop" or "digital" passes both checks and pays
					// nothing, and the handler then returns below.
					if (dropMethod("monster-rewards").equals("drop")) {
						dropAmount(e.getEntity().getLocation(), nug);
						// The reported yield is the item count times the configured worth. For
						// example, 20 items at a worth of 0.5 show as x10.00.
						double am = changeWorth() * nug;
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(am));
						return;
					} else if (dropMethod("monster-rewards").equals("digital")) {
						double am = changeWorth() * nug;
						MobRewards.getEconomy().depositPlayer(p, am);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(am));
						return;
					}
				}
			}
			return;
		}
		// Flying mobs are excluded here so that they fall through to the next branch, which uses
		// the monster settings instead of the mob settings.
		if (e.getEntity() instanceof Mob && !(e.getEntity() instanceof Flying)) {
			if (e.getEntity().getKiller() instanceof Player) {
				Player p = e.getEntity().getKiller();
				StringLibrary me = new StringLibrary(p);
				Random r = new Random();
				int ran = r.nextInt(27) + 1;
				int nug = Math.toIntExact(Math.round(mobMultiplier())) * ran;
				if (!mobtypes.contains(e.getEntityType().name())) {
					if (dropMethod("mob-rewards").equals("drop")) {
						dropAmount(e.getEntity().getLocation(), nug);
						double am = changeWorth() * nug;
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(am));
						return;
					} else if (dropMethod("mob-rewards").equals("digital")) {
						double am = changeWorth() * nug;
						MobRewards.getEconomy().depositPlayer(p, am);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(am));
						return;
					}
				}
			}
		}
		// Only flying entities can still be paid at this point, using the monster multiplier and
		// the monster ignore list.
		if (e.getEntity() instanceof Flying) {
			if (e.getEntity().getKiller() instanceof Player) {
				Player p = e.getEntity().getKiller();
				StringLibrary me = new StringLibrary(p);
				Random r = new Random();
				int ran = r.nextInt(27) + 1;
				int nug = Math.toIntExact(Math.round(monsterMultiplier())) * ran;
				if (!monstertypes.contains(e.getEntityType().name())) {
					if (dropMethod("monster-rewards").equals("drop")) {
						dropAmount(e.getEntity().getLocation(), nug);
						double am = changeWorth() * nug;
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(am));
						return;
					} else if (dropMethod("monster-rewards").equals("digital")) {
						double am = changeWorth() * nug;
						MobRewards.getEconomy().depositPlayer(p, am);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(am));
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Reads the currency-worth keys in configuration order and returns the worth under the second
	 * key. With fewer than two keys, get(1) throws IndexOutOfBoundsException.
	 */
	public double changeWorth() {
		Config main = Config.get("shop_config");
		FileConfiguration fc = main.getConfig();
		List<String> currencies = new ArrayList<String>();
		currencies.addAll(fc.getConfigurationSection("Economy.currency-worth").getKeys(false));
		return fc.getDouble("Economy.currency-worth." + currencies.get(1));
	}
	
	private void dropAmount(Location loc, int amount) {
		ItemStack i = new ItemStack(Material.GOLD_NUGGET, amount);
		Config main = Config.get("shop_config");
		FileConfiguration fc = main.getConfig();
		ArrayList<Material> mats = new ArrayList<>();
		ArrayList<String> names = new ArrayList<>();
		// Collects currency names in order and stops at the first name Items cannot resolve, after
		// logging; entries after that name are skipped.
		for (String currency : fc.getStringList("Economy.currency-items")) {
			if (Items.getMaterial(currency) == null) {
				GoldEconomy.getInstance().getLogger().info(String.format("[%s] - There was an issue while loading currency types", GoldEconomy.getInstance().getDescription().getName()));
				GoldEconomy.getInstance().getLogger().info(String.format("[%s] - Check to make sure you're using proper material names", GoldEconomy.getInstance().getDescription().getName()));
				break;
			}
			names.add(currency);
			mats.add(Items.getMaterial(currency));
		}
		// The dropped stack uses the second collected name, so the first two entries must both
		// resolve or get(1) throws. The whole amount goes into a single stack at the death
		// location.
		i = new ItemStack(Items.getMaterial(names.get(1)));
		i.setAmount(amount);
		loc.getWorld().dropItem(loc, i);
	}

	/**
	 * If neither a value nor a default is set, getDouble returns 0, which makes every reward count
	 * 0.
	 */
	private double monsterMultiplier() {
		Config main = Config.get("shop_config");
		FileConfiguration fc = main.getConfig();
		return fc.getDouble("Economy.monster-rewards.multiplier");
	}
	
	private double mobMultiplier() {
		Config main = Config.get("shop_config");
		FileConfiguration fc = main.getConfig();
		return fc.getDouble("Economy.mob-rewards.multiplier");
	}
	
	private String dropMethod(String reward) {
		Config main = Config.get("shop_config");
		FileConfiguration fc = main.getConfig();
		// reward is "monster-rewards" or "mob-rewards", which gives keys such as
		// Economy.mob-rewards.delivery.
		return fc.getString("Economy." + reward + ".delivery");
	}

	private String format(double amount) {
		// Groups thousands and keeps two decimals in the default locale. For example, 1234.5
		// becomes 1,234.50.
		return String.format("%,.2f", amount);
	}
}

/*
 * Pays a player for killing a mob, either by dropping currency items at the body or by depositing
 * the amount into the player's economy account. onMobDeath sorts the dead entity into a monster,
 * ground mob or flying branch. It rolls a yield of 1 to 27 times that branch's rounded multiplier,
 * then checks the branch's ignored-types and delivery settings in shop_config. The "drop" path
 * passes the yield to dropAmount, which picks a currency material by a weighted roll, and the
 * "digital" path deposits it. The small helpers each read one shop_config key, and format renders
 * the yield for the chat message.
 */
package com.jalretra.hempfest.rewards.util;

import com.jalretra.hempfest.goldeco.GoldEconomy;
import com.jalretra.hempfest.goldeco.data.independant.Config;
import com.jalretra.hempfest.goldeco.util.libraries.ItemLibrary;
import com.jalretra.hempfest.goldeco.util.libraries.StringLibrary;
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

/**
 * Holds no fields; every setting comes from shop_config lookups made while each death event is
 * handled.
 */
public class EntityDeath implements Listener {


	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onMobDeath(EntityDeathEvent e) {
		Config main = new Config("shop_config");
		FileConfiguration fc = main.getConfig();
		// Entries are matched against EntityType.name(), so they must be the exact enum constant,
		// e.g. "ZOMBIE". Both lists are read on every death, even though each branch uses only one
		// of them.
		List<String> mobtypes = new ArrayList<String>(fc.getStringList("Economy.mob-rewards.ignored-types"));
		List<String> monstertypes = new ArrayList<String>(fc.getStringList("Economy.monster-rewards.ignored-types"));
		// Monster and Flying both extend Mob, but each kind is paid only by its own block. A type
		// listed in its ignored-types, or a delivery other than "drop" or "digital", gets nothing.
		if(e.getEntity() instanceof Monster) {
			// getKiller yields a Player only for player kills, so deaths from any other cause pay
			// nothing.
			if(e.getEntity().getKiller() instanceof Player) {
				Player p = e.getEntity().getKiller();
				StringLibrary me = new StringLibrary(p);
				Random r = new Random();
				// nextInt(27) gives 0 to 26, so ran is 1 to 27; with a multiplier of 2 the yield
				// spans 2 to 54.
				int ran = r.nextInt(27) + 1;
				// The multiplier is rounded before scaling, e.g. 1.5 rounds to 2, and with ran 10
				// the yield is 20. An unset multiplier reads as 0 and gives a yield of 0. A
				// rounded value outside int range makes toIntExact throw.
				int nug = Math.toIntExact(Math.round(monsterMultiplier())) * ran;
				if(!monstertypes.contains(e.getEntityType().name())) {
					if(dropMethod("monster-rewards").equals("drop")) {
						dropAmount(e.getEntity().getLocation(), nug);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(nug));
						return;
					} else if (dropMethod("monster-rewards").equals("digital")) {
						MobRewards.getEconomy().depositPlayer(p, nug);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(nug));
						return;
					}
				}
			}
			// Every Monster returns here, paid or not, so a Monster that is also Flying never
			// reaches the flying branch below.
			return;
		}
		// Ground mobs use their own mob-rewards ignore list, multiplier and delivery. If no inner
		// return fires, control falls to the Flying test, which fails for this entity.
		if(e.getEntity() instanceof Mob && !(e.getEntity() instanceof Flying)) {
			if(e.getEntity().getKiller() instanceof Player) {
				Player p = e.getEntity().getKiller();
				StringLibrary me = new StringLibrary(p);
				Random r = new Random();
				int ran = r.nextInt(27) + 1;
				int nug = Math.toIntExact(Math.round(mobMultiplier())) * ran;
				if(!mobtypes.contains(e.getEntityType().name())) {
					if(dropMethod("mob-rewards").equals("drop")) {
						dropAmount(e.getEntity().getLocation(), nug);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(nug));
						return;
					} else if (dropMethod("mob-rewards").equals("digital")) {
						MobRewards.getEconomy().depositPlayer(p, nug);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(nug));
						return;
					}
				}
			}
		}
		// Flying mobs that are not Monsters are paid with the monster-rewards settings, not with
		// mob-rewards.
		if(e.getEntity() instanceof Flying) {
			if(e.getEntity().getKiller() instanceof Player) {
				Player p = e.getEntity().getKiller();
				StringLibrary me = new StringLibrary(p);
				Random r = new Random();
				int ran = r.nextInt(27) + 1;
				int nug = Math.toIntExact(Math.round(monsterMultiplier())) * ran;
				if(!monstertypes.contains(e.getEntityType().name())) {
					if(dropMethod("monster-rewards").equals("drop")) {
						dropAmount(e.getEntity().getLocation(), nug);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(nug));
						return;
					} else if (dropMethod("monster-rewards").equals("digital")) {
						MobRewards.getEconomy().depositPlayer(p, nug);
						me.msg("You killed a &c" + e.getEntityType().name() + " &fwith a yield of &7x" + format(nug));
						return;
					}
				}
			}
		}
	}
	
	/**
	 * The nugget stack built first is replaced in every switch case, so the dropped material
	 * always comes from the currency-items list and only the amount carries over.
	 */
	private void dropAmount(Location loc, int amount) {
		ItemStack i = new ItemStack(Material.GOLD_NUGGET, amount);
		Config main = new Config("shop_config");
		FileConfiguration fc = main.getConfig();
			ArrayList<Material> mats = new ArrayList<Material>();
			ArrayList<String> names = new ArrayList<String>();
			// Names are collected in config order until the first one ItemLibrary cannot resolve,
			// where the loop logs and stops, so later entries are skipped even if they are valid.
			// The switch reads indices up to 2, so at least three leading names must resolve.
			for(String currency : fc.getStringList("Economy.currency-items")) {
				if(ItemLibrary.getMaterial(currency) == null) {
					GoldEconomy.getInstance().getLogger().info(String.format("[%s] - There was an issue while loading currency types", GoldEconomy.getInstance().getDescription().getName()));
					GoldEconomy.getInstance().getLogger().info(String.format("[%s] - Check to make sure you're using proper material names", GoldEconomy.getInstance().getDescription().getName()));
					break;
				} else {
					names.add(currency);
					mats.add(ItemLibrary.getMaterial(currency));
				}
			}
		    Random r = new Random();
		    // g runs from 0 to 23. Cases 0 to 21 pick the second currency, 22 chances in 24; case
		    // 22 picks the first and case 23 the third, 1 chance in 24 each.
		    int g = r.nextInt(24);

		    switch(g) {
		      case 0: 
		    	i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
		        break;
		      case 1: 
			    i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
			    break;
		      case 2: 
		        i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
		        break;
		      case 3:
		    	i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
		        break;
		      case 4: 
			    i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
		        break;
		      case 5: 
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
		        break;
		      case 6: 
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
		        break;
		      case 7: 
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
		        break;
			  case 8:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 9:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 10:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 11:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 12:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 13:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 14:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 15:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 16:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 17:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 18:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 19:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 20:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 21:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(1)));
				break;
			  case 22:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(0)));
				break;
			  case 23:
				i = new ItemStack(ItemLibrary.getMaterial(names.get(2)));
				break;
		    }

		    

			// The chosen material carries the whole yield, e.g. 20 items, in one dropped stack at
			// the death location.
			i.setAmount(amount);
			// throws item in the world
			loc.getWorld().dropItem(loc, i);

	}

	/**
	 * Shared by the Monster and Flying branches; the caller rounds the value before scaling.
	 */
	private double monsterMultiplier() {
		Config main = new Config("shop_config");
		FileConfiguration fc = main.getConfig();
		return fc.getDouble("Economy.monster-rewards.multiplier");
	}
	
	/**
	 * Used only by the ground-mob branch.
	 */
	private double mobMultiplier() {
		Config main = new Config("shop_config");
		FileConfiguration fc = main.getConfig();
		return fc.getDouble("Economy.mob-rewards.multiplier");
	}
	
	/**
	 * Builds the key from the section name, e.g. "monster-rewards" reads
	 * Economy.monster-rewards.delivery; callers act only on "drop" and "digital".
	 */
	private String dropMethod(String reward) {
		Config main = new Config("shop_config");
		FileConfiguration fc = main.getConfig();
		return fc.getString("Economy." + reward + ".delivery");
	}
	
	/**
	 * The int yield widens to double, so 1500 prints as "1,500.00", with grouping and two decimals
	 * in the default locale.
	 */
	private String format(double amount) {
        return String.format("%,.2f", amount);
	}

}

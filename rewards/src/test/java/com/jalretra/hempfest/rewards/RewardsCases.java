package com.jalretra.hempfest.rewards;

import static org.junit.jupiter.api.Assertions.*;

import com.jalretra.hempfest.goldeco.GoldEconomy;
import com.jalretra.hempfest.goldeco.data.independant.Config;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The cases both rewards versions pass, with the bundled shop_config.yml: monsters drop at a
 * multiplier of 1.5, mobs deposit at 1.0, and mob-rewards ignores GHAST and PHANTOM.
 */
abstract class RewardsCases {

	@TempDir
	File folder;
	Server server;
	Player steve;

	/** The figure the kill message gives for a yield. */
	abstract double reported(int yield);

	@BeforeEach
	void start() {
		server = new Server(folder, GoldEconomy.class.getName(), MobRewards.class.getName());
		server.execute("join Steve");
		steve = Bukkit.getPlayer("Steve");
	}

	void shop(String path, Object value) throws IOException {
		FileConfiguration shop = new Config("shop_config").getConfig();
		shop.set(path, value);
		shop.save(new File(folder, "plugins/GoldEconomy/shop_config.yml"));
	}

	double balance() {
		return MobRewards.getEconomy().getBalance(steve);
	}

	/** A yield of the monster multiplier 1.5, rounded to 2, times 1 to 27. */
	static boolean monsterYield(int yield) {
		return yield % 2 == 0 && yield >= 2 && yield <= 54;
	}

	String told(String type, int yield) {
		return String.format("[Steve] You killed a %s with a yield of x%,.2f", type, reported(yield));
	}

	@Test
	void monsterDropLeavesACurrencyStackWhereItDied() {
		String out = server.execute("kill Steve ZOMBIE");
		Matcher drop = Pattern.compile("drop (\\w+) x(\\d+) at world 0.0,64.0,0.0").matcher(out);
		assertTrue(drop.find(), out);
		int yield = Integer.parseInt(drop.group(2));
		assertTrue(List.of("GOLD_INGOT", "GOLD_NUGGET", "GOLD_BLOCK").contains(drop.group(1)));
		assertTrue(monsterYield(yield), out);
		assertTrue(out.contains(told("ZOMBIE", yield)), out);
		assertEquals(0, balance());
	}

	@Test
	void digitalDepositsTheYield() throws IOException {
		shop("Economy.monster-rewards.delivery", "digital");
		String out = server.execute("kill Steve SKELETON");
		assertTrue(monsterYield((int) balance()), out);
		assertTrue(out.contains(told("SKELETON", (int) balance())), out);
		assertFalse(out.contains("drop"));
	}

	@Test
	void mobPaysByMobRewardsAndFlyingFallsToMonsterRewards() {
		server.execute("kill Steve COW");
		double cow = balance();
		assertTrue(cow >= 1 && cow <= 27);
		assertTrue(server.execute("kill Steve GHAST").contains("drop GOLD_"));
		assertEquals(cow, balance());
	}

	@Test
	void ignoredTypesPassOnAndNothingPaysWithoutAKiller() throws IOException {
		shop("Economy.monster-rewards.ignored-types", List.of("ZOMBIE"));
		assertFalse(server.execute("kill Steve ZOMBIE").contains("drop"));
		double zombie = balance();
		assertTrue(zombie >= 1 && zombie <= 27);

		shop("Economy.mob-rewards.ignored-types", List.of("PIG"));
		assertEquals("", server.execute("kill Steve PIG"));
		Bukkit.getPluginManager().callEvent(new EntityDeathEvent(new Monster(EntityType.SKELETON, steve.getLocation(), null)));
		assertFalse(server.execute("op Steve false").contains("killed"));
		assertEquals(zombie, balance());
	}
}

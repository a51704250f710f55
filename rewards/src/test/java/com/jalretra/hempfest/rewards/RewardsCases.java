/*
 * Cases shared by both versions' EntityDeathTest, which differ only in reported. Each test starts
 * a server with GoldEconomy and MobRewards and Steve joined, has Steve kill an entity, then checks
 * the drop or deposit and the kill message.
 */
package com.jalretra.hempfest.rewards;

import static org.junit.jupiter.api.Assertions.*;

import com.jalretra.hempfest.goldeco.GoldEconomy;
import com.jalretra.hempfest.goldeco.data.independant.Config;

import java.io.*;
import java.util.List;
import java.util.regex.*;

import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Both versions' cases; shop_config.yml: monsters drop at 1.5, mobs deposit at 1.0. */
abstract class RewardsCases {

	@TempDir
	File folder;
	Server server;

	/** The figure the kill message gives for a yield. */
	abstract double reported(int yield);

	@BeforeEach
	void start() {
		server = new Server(folder, GoldEconomy.class.getName(), MobRewards.class.getName());
		server.execute("join Steve");
	}

	/**
	 * Rewrites GoldEconomy's shop_config.yml in the temporary server folder; later kills in the
	 * same test are expected to use it.
	 */
	void shop(String path, Object value) throws IOException {
		FileConfiguration shop = new Config("shop_config").getConfig();
		shop.set(path, value);
		shop.save(new File(folder, "plugins/GoldEconomy/shop_config.yml"));
	}

	int balance() {
		return (int) MobRewards.getEconomy().getBalance(Bukkit.getPlayer("Steve"));
	}

	/** The rounded multiplier 2 times 1 to 27, and the killer told. */
	void paid(String out, String type, int yield) {
		// out is the failure message, so a failed check prints the whole output.
		assertTrue(yield % 2 == 0 && yield >= 2 && yield <= 54, out);
		// For example, yield 4 shows as x4.00 in the older version and as x10.00 at worth 2.5.
		assertTrue(out.contains(String.format("[Steve] You killed a %s with a yield of x%,.2f", type, reported(yield))), out);
	}

	@Test
	void monsterDropLeavesACurrencyStackWhereItDied() {
		String out = server.execute("kill Steve ZOMBIE");
		Matcher drop = Pattern.compile("drop (GOLD_INGOT|GOLD_NUGGET|GOLD_BLOCK) x(\\d+) at world 0.0,64.0,0.0").matcher(out);
		assertTrue(drop.find(), out);
		paid(out, "ZOMBIE", Integer.parseInt(drop.group(2)));
		assertEquals(0, balance());
	}

	@Test
	void digitalDepositsTheYield() throws IOException {
		shop("Economy.monster-rewards.delivery", "digital");
		String out = server.execute("kill Steve SKELETON");
		// The yield is worked back from the balance: a balance of 10 divided by reported(1) = 2.5
		// gives 4. Even yields keep yield times 2.5 whole, so the int balance loses nothing.
		paid(out, "SKELETON", (int) (balance() / reported(1)));
		assertFalse(out.contains("drop"));
	}

	@Test
	void mobPaysByMobRewardsAndFlyingFallsToMonsterRewards() {
		server.execute("kill Steve COW");
		int cow = balance();
		assertTrue(cow >= 1 && cow <= reported(27));
		// The ghast drops gold instead, so the cow's deposit stays the whole balance.
		assertTrue(server.execute("kill Steve GHAST").contains("drop GOLD_"));
		assertEquals(cow, balance());
	}

	@Test
	void ignoredTypesAndKillsWithoutAKillerPayNothing() throws IOException {
		shop("Economy.monster-rewards.ignored-types", List.of("ZOMBIE"));
		assertEquals("", server.execute("kill Steve ZOMBIE"));
		shop("Economy.mob-rewards.ignored-types", List.of("PIG"));
		assertEquals("", server.execute("kill Steve PIG"));
		// A death with no killer must print nothing and pay nothing.
		Bukkit.getPluginManager().callEvent(new EntityDeathEvent(new Monster(EntityType.SKELETON, null, null)));
		assertEquals("", server.execute("op Steve false"));
		assertEquals(0, balance());
	}
}

/*
 * Starts a server harness on a fresh temporary folder for each test, with the permissions plugin
 * loaded and Steve joined. The tests then check node attachment, usetg replies and the
 * PermissionHook calls another plugin would make.
 */
package com.jalretra.hempfest.permissions;

import static org.junit.jupiter.api.Assertions.*;

import com.jalretra.hempfest.permissions.util.UtilityManager;
import com.jalretra.hempfest.permissions.util.layout.PermissionHook;

import java.io.File;
import java.util.List;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class HempfestPermissionsTest {

	@TempDir
	File folder;
	Server server;
	Player steve;
	PermissionHook hook;

	@BeforeEach
	void start() {
		server = new Server(folder, HempfestPermissions.class.getName());
		server.execute("join Steve");
		steve = Bukkit.getPlayer("Steve");
		// Built after the server starts, since UtilityManager takes the plugin instance when
		// constructed.
		hook = new PermissionHook(new UtilityManager());
	}

	@Test
	void joinAttachesOwnAndGroupNodesOnce() {
		hook.playerGive(steve, "world", "steve.fly");
		server.execute("show Steve");
		// steve.fly comes from Steve's own list and hempfest.home from Default in the bundled
		// groups.yml; hempfest.admin comes only with Operator.
		assertTrue(steve.hasPermission("steve.fly") && steve.hasPermission("hempfest.home"));
		assertFalse(steve.hasPermission("hempfest.admin"));
		Object attached = HempfestPermissions.getInstance().playerPermissions.get(steve.getUniqueId());
		// A second show must leave the same attachment in place rather than make a new one.
		server.execute("show Steve");
		assertSame(attached, HempfestPermissions.getInstance().playerPermissions.get(steve.getUniqueId()));
	}

	@Test
	void nonOpOperatorIsMovedToDefaultAndOpStays() {
		// A non-op target set to Operator is expected to land in Default; once Steve is opped, the
		// same command keeps Operator.
		assertTrue(server.execute("cmd console usetg Steve world Operator").endsWith("[console] Steve's group in world is now Default.\n"));
		assertFalse(steve.hasPermission("hempfest.admin"));
		assertTrue(steve.hasPermission("hempfest.home"));
		server.execute("op Steve true");
		server.execute("cmd Steve usetg Steve world Operator");
		assertEquals("Operator", hook.getGroup(steve, "world"));
		assertTrue(steve.hasPermission("hempfest.admin"));
	}

	@Test
	void worldChangeSwapsNodesAndQuitDropsThem() {
		// Each world has its own Default nodes: world_nether grants hempfest.chat but not world's
		// hempfest.home.
		server.execute("world Steve world_nether");
		assertTrue(steve.hasPermission("hempfest.chat"));
		assertFalse(steve.hasPermission("hempfest.home"));
		server.execute("quit Steve");
		// Quitting drops the nodes and the player's map entry.
		assertFalse(steve.hasPermission("hempfest.chat"));
		assertTrue(HempfestPermissions.getInstance().playerPermissions.isEmpty());
	}

	@Test
	void usetgAnswersWrongArgumentsAndOfflinePlayers() {
		assertEquals("[console] Usage: /usetg PLAYER WORLD GROUP\n", server.execute("cmd console usetg Steve world"));
		assertEquals("[Steve] Bob is not online.\n", server.execute("cmd Steve usetg Bob world Default"));
	}

	@Test
	void layoutCallsAsAnotherPluginMakesThem() {
		assertArrayEquals(new String[] {"Default", "Operator"}, hook.getAllGroups());
		assertTrue(hook.playerGiveGroup(steve, "world", "Builder"));
		// A second give of a group already held returns false.
		assertFalse(hook.playerGiveGroup(steve, "world", "Builder"));
		assertTrue(hook.playerInGroup(steve, "world", "Default") && hook.playerInGroup(steve, "world", "Builder"));
		// Groups are kept per world.
		assertFalse(hook.playerInGroup(steve, "world_nether", "Builder"));
		assertTrue(hook.playerTakeGroup(steve, "world", "Builder"));

		assertTrue(hook.playerGive(steve, "world", List.of("a", "b")));
		assertFalse(hook.playerGive(steve, "world", "a"));
		assertTrue(hook.playerTake(steve, "world", "a"));
		// Held is [b] by now, so taking a and c changes nothing.
		assertFalse(hook.playerTake(steve, "world", List.of("a", "c")));
		assertTrue(hook.playerHas(steve, "world", "b") && !hook.playerHas(steve, "world", "a"));

		assertTrue(hook.groupGive("Default", "world", "x"));
		assertTrue(hook.groupHas("Default", "world", "x"));
		assertTrue(hook.groupTake("Default", "world", "x"));
	}
}

package com.jalretra.hempfest.permissions;

import static org.junit.jupiter.api.Assertions.*;

import com.jalretra.hempfest.permissions.util.UtilityManager;
import com.jalretra.hempfest.permissions.util.layout.PermissionHook;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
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
		hook = new PermissionHook(new UtilityManager());
	}

	@Test
	void joinAttachesOwnAndGroupNodesOnce() {
		hook.playerGive(steve, "world", "steve.fly");
		server.execute("show Steve");
		assertTrue(steve.hasPermission("steve.fly") && steve.hasPermission("hempfest.home"));
		assertFalse(steve.hasPermission("hempfest.admin"));
		PermissionAttachment attached = HempfestPermissions.getInstance().playerPermissions.get(steve.getUniqueId());
		server.execute("show Steve");
		assertSame(attached, HempfestPermissions.getInstance().playerPermissions.get(steve.getUniqueId()));
	}

	@Test
	void nonOpOperatorIsMovedToDefaultAndOpStays() {
		assertTrue(server.execute("cmd console usetg Steve world Operator").contains("[console] Steve's group in world is now Default."));
		assertEquals("Default", hook.getGroup(steve, "world"));
		assertFalse(steve.hasPermission("hempfest.admin"));
		assertTrue(steve.hasPermission("hempfest.home"));

		server.execute("op Steve true");
		server.execute("cmd console usetg Steve world Operator");
		assertEquals("Operator", hook.getGroup(steve, "world"));
		assertTrue(steve.hasPermission("hempfest.admin"));
	}

	@Test
	void worldChangeSwapsNodesAndQuitDropsThem() {
		server.execute("world Steve world_nether");
		assertTrue(steve.hasPermission("hempfest.chat"));
		assertFalse(steve.hasPermission("hempfest.home"));
		server.execute("quit Steve");
		assertFalse(steve.hasPermission("hempfest.chat"));
		assertFalse(HempfestPermissions.getInstance().playerPermissions.containsKey(steve.getUniqueId()));
	}

	@Test
	void usetgAnswersWrongArgumentsAndOfflinePlayers() {
		assertEquals("[console] Usage: /usetg PLAYER WORLD GROUP\n", server.execute("cmd console usetg Steve world"));
		assertEquals("[Steve] Bob is not online.\n", server.execute("cmd Steve usetg Bob world Default"));
		server.execute("cmd Steve usetg Steve world_nether Builder");
		assertEquals("Builder", hook.getGroup(steve, "world_nether"));
	}

	@Test
	void layoutCallsAsAnotherPluginMakesThem() {
		assertArrayEquals(new String[] {"Default", "Operator"}, hook.getAllGroups());
		assertTrue(hook.playerGiveGroup(steve, "world", "Builder"));
		assertFalse(hook.playerGiveGroup(steve, "world", "Builder"));
		assertTrue(hook.playerInGroup(steve, "world", "Builder") && hook.playerInGroup(steve, "world", "Default"));
		assertFalse(hook.playerInGroup(steve, "world_nether", "Builder"));
		assertTrue(hook.playerTakeGroup(steve, "world", "Builder"));
		assertFalse(hook.playerTakeGroup(steve, "world", "Builder"));

		assertTrue(hook.playerGive(steve, "world", List.of("a", "b")));
		assertFalse(hook.playerGive(steve, "world", "a"));
		assertTrue(hook.playerHas(steve, "world", "b"));
		assertFalse(hook.playerHas(steve, "world_nether", "b"));
		assertTrue(hook.playerTake(steve, "world", "a"));
		assertFalse(hook.playerTake(steve, "world", List.of("a", "c")));
		assertArrayEquals(new String[] {"b"}, hook.playerPermissions(steve, "world"));

		assertTrue(hook.groupGive("Default", "world", "hempfest.warp"));
		assertFalse(hook.groupGive("Default", "world", "hempfest.warp"));
		assertTrue(hook.groupHas("Default", "world", "hempfest.warp"));
		assertFalse(hook.groupHas("Default", "world_nether", "hempfest.warp"));
		assertTrue(hook.groupTake("Default", "world", "hempfest.warp"));
		assertFalse(hook.groupTake("Default", "world", "hempfest.warp"));
	}
}

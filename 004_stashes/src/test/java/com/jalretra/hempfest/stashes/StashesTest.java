/*
 * Runs the stash add-on with the clans plugin; each test starts with Ann leading Wolves on one
 * claimed chunk and Cara as a member. The tests cover when /clan stash refuses or opens, contents
 * across a close and other viewers, an unreadable stored stash, and the help and tab entries.
 */
package com.jalretra.hempfest.stashes;

import static org.junit.jupiter.api.Assertions.*;

import com.jalretra.hempfest.clans.HempfestClans;
import com.jalretra.hempfest.clans.metadata.PersistentClan;
import com.jalretra.hempfest.clans.util.construct.Clan;

import java.io.File;

import org.bukkit.*;
import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class StashesTest {

    @TempDir
    File folder;
    Server server;
    String id;

    @BeforeEach
    void start() {
        server = new Server(folder, HempfestClans.class.getName(), Stashes.class.getName());
        // Ann gets rank power 3 as creator and Cara gets 0 as joiner.
        for (String line : new String[] {"join Ann", "cmd Ann clan create Wolves", "cmd Ann clan claim", "join Cara", "cmd Cara clan join Wolves"}) {
            server.execute(line);
        }
        id = Clan.clanUtil.getClan(Bukkit.getPlayer("Ann"));
    }

    void said(String line, String message) {
        assertTrue(server.execute(line).contains(message));
    }

    @Test
    void stashRefusesAwayFromTheBaseAndOpensThere() {
        // Cara is refused on clearance before any base check; Ann passes it and is stopped by the
        // missing base.
        said("cmd Cara clan stash", "[Cara] You do not have clan clearance.");
        said("cmd Ann clan stash", "[Ann] You need to set a clan base.");
        server.execute("join Bob");
        said("cmd Bob clan stash", "[Bob] You are not in a clan.");
        server.execute("cmd Bob clan create Bears");
        // The refusal differs by where Ann stands: first Bears' land, then unclaimed land.
        server.execute("move Bob 40 0");
        server.execute("cmd Bob clan claim");
        server.execute("move Ann 40 0");
        said("cmd Ann clan stash", "[Ann] You can only view the stash @ the clan base.");
        server.execute("move Ann 20 0");
        said("cmd Ann clan stash", "[Ann] You can only view the stash within owned land.");
        // Once Ann claims here and sets the base, Wolves land elsewhere still refuses. At the base
        // the command prints nothing and opens an empty stash titled with the clan tag.
        server.execute("cmd Ann clan claim");
        server.execute("cmd Ann clan base");
        server.execute("move Ann 0 0");
        said("cmd Ann clan stash", "[Ann] You can only view the stash @ the clan base.");
        server.execute("move Ann 20 0");
        assertTrue(server.execute("cmd Ann clan stash").isEmpty());
        assertTrue(server.execute("show Ann").endsWith("open 'Stash: Wolves' []\n"));
    }

    @Test
    void stashKeepsItemsAfterCloseAndPushesClicksToOtherViewers() {
        server.execute("cmd Ann clan base");
        // Lowering the live clearance to 0 lets Cara, with rank 0, open the stash too.
        HempfestClans.getMain().getConfig().set("Clans.stash-clearance", 0);
        server.execute("cmd Ann clan stash");
        server.execute("click Ann 0 DIAMOND 5");
        server.execute("close Ann");
        server.execute("cmd Ann clan stash");
        server.execute("cmd Cara clan stash");
        InventoryView caraView = Bukkit.getPlayer("Cara").getOpenInventory();
        assertTrue(server.execute("show Cara").endsWith("open 'Stash: Wolves' [0=DIAMOND x5]\n"));

        server.execute("click Ann 1 GOLD_INGOT 3");
        // Ann's click gives Cara a new view with both stacks instead of changing the one she had.
        assertNotSame(caraView, Bukkit.getPlayer("Cara").getOpenInventory());
        assertTrue(server.execute("show Cara").endsWith("open 'Stash: Wolves' [0=DIAMOND x5, 1=GOLD_INGOT x3]\n"));
        assertNotNull(new StashListener().getStash(id)[1]);
    }

    @Test
    void unreadableStashIsNeitherOpenedNorSavedOver() {
        server.execute("cmd Ann clan base");
        // Puts a value the stash cannot read under meta key 529 before the stash is opened.
        new PersistentClan(id) { { values.put(0, "AAAA"); storeTemp(); saveMeta(529); } };
        said("cmd Ann clan stash", "error in onStashCommand");
        server.execute("close Ann");
        // The close did not write over the stored value.
        assertEquals("AAAA", PersistentClan.loadTempInstance(Clan.clanUtil.getClan(id).getId(529)).value(0));
    }

    @Test
    void helpAndTabCompletionOfferStashOnce() {
        said("cmd Ann clan help", "[Ann] |) /clan stash\n");
        assertEquals("[help, create, join, claim, base, stash]\n", server.execute("tab Ann clan"));
    }
}

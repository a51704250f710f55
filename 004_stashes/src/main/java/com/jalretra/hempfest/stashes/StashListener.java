/*
 * Keeps a nine-slot item stash for each clan, stored through PersistentClan metadata, and lets
 * clan members open it with /clan stash. The command handler checks membership, location and rank,
 * then builds an inventory from getStash and records it in stashViews. A click in a tracked view
 * saves the clicker's contents one tick later and rebuilds the views other players have open with
 * the same title; closing a tracked view saves it. Views are matched to clans by their title,
 * "Stash: " followed by the clan name.
 */
package com.jalretra.hempfest.stashes;

import com.jalretra.hempfest.clans.HempfestClans;
import com.jalretra.hempfest.clans.metadata.ClanMeta;
import com.jalretra.hempfest.clans.metadata.PersistentClan;
import com.jalretra.hempfest.clans.util.construct.Claim;
import com.jalretra.hempfest.clans.util.construct.Clan;
import com.jalretra.hempfest.clans.util.construct.ClanUtil;
import com.jalretra.hempfest.clans.util.construct.Resident;
import com.jalretra.hempfest.clans.util.events.CommandHelpEvent;
import com.jalretra.hempfest.clans.util.events.SubCommandEvent;
import com.jalretra.hempfest.clans.util.events.TabInsertEvent;
import com.jalretra.hempfest.hempcore.library.HFEncoded;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StashListener implements Listener {

    private final ClanUtil clanUtil = Clan.clanUtil;

    /**
     * Holds the inventories opened as stash views, and only these are saved on close. Its weak
     * keys let a view that nothing else references drop out without being removed.
     */
    private final Set<Inventory> stashViews = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Builds a view from a title suffix that may carry color codes; stripping them leaves the name
     * used to look up the clan ID. Its holder is null, unlike the views the command opens.
     */
    private Inventory clanStash(String clanName) {
            Inventory stash = Bukkit.createInventory(null, 9, clanUtil.color("Stash: " + clanName));
            stash.setContents(getStash(clanUtil.getClanID(ChatColor.stripColor(clanName))));
            stashViews.add(stash);
        return stash;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClick(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        if (Clan.clanUtil.getClan(p) != null) {
            HempfestClans.clanManager(p);
            // Both tests are needed: another inventory could share the title, and a view already
            // removed from stashViews must not be saved again.
            if (event.getView().getTitle().contains("Stash: ") && stashViews.contains(event.getInventory())) {
                // Save the changed stash and reopen it for every other player viewing it
                for (Player viewer : Bukkit.getOnlinePlayers()) {
                    if (viewer.getOpenInventory().getTitle().equals(event.getView().getTitle()) &&
                            viewer != p && !event.getInventory().getContents().equals(getStash(clanUtil.getClanID(ChatColor.stripColor(event.getView().getTitle().replace("Stash: ", ""))))))
                        Bukkit.getScheduler().scheduleSyncDelayedTask(Stashes.getInstance(), () -> {
                            saveStash(clanUtil.getClanID(ChatColor.stripColor(event.getView().getTitle().replace("Stash: ", ""))), event.getInventory());
                            // Other viewers get a fresh view built from the data just saved.
                            // Their stale view is dropped first, so its close saves nothing.
                            stashViews.remove(viewer.getOpenInventory().getTopInventory());
                            viewer.openInventory(clanStash(event.getView().getTitle().replace("Stash: ", "")));
                        }, 1L);
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClose(InventoryCloseEvent event) {
        // Removing the view first means each view is saved at most once, and views the click
        // handler already dropped are not saved. The stripped name must still be a known clan, so
        // nothing is written for a clan that no longer exists.
        if (stashViews.remove(event.getInventory()) && event.getView().getTitle().startsWith("Stash: ") && clanUtil.getAllClanNames().contains(ChatColor.stripColor(event.getView().getTitle().replace("Stash: ", ""))))
            saveStash(clanUtil.getClanID(ChatColor.stripColor(event.getView().getTitle().replace("Stash: ", ""))), event.getInventory());
    }

    /**
     * Replaces the clan's stored record: the old instance found through getId(529) is deleted,
     * then a new one holds the contents at value index 0 and is stored and saved under 529. A
     * NullPointerException anywhere in the try repeats the write without the delete step.
     */
    public void saveStash(String clanID, Inventory inv) {
        Clan clan = Clan.clanUtil.getClan(clanID);
        try {
            PersistentClan.deleteInstance(clan.getId(529));
            PersistentClan pc = new PersistentClan(clan.getClanID());
            pc.setValue(inv.getContents(), 0);
            pc.storeTemp();
            pc.saveMeta(529);
        } catch (NullPointerException e) {
            PersistentClan pc = new PersistentClan(clan.getClanID());
            pc.setValue(inv.getContents(), 0);
            pc.storeTemp();
            pc.saveMeta(529);
        }
    }

    /**
     * Always returns 9 slots. Slots stay null when nothing is stored; data that fails to decode throws.
     */
    public ItemStack[] getStash(String clanID) {
        Clan clan = Clan.clanUtil.getClan(clanID);
        ItemStack[] content = new ItemStack[9];

        try {
            ClanMeta meta = PersistentClan.loadTempInstance(clan.getId(529));
            if (meta != null) {
                try {
                    // The copy expects at least nine decoded entries, and any entries past the
                    // ninth are ignored.
                    ItemStack[] decoded = (ItemStack[]) new HFEncoded(meta.value(0)).deserialized();
                    for(int i = 0; i < 9; ++i) {
                        content[i] = decoded[i];
                    }
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("The stored stash can't be read", e);
                }
            }
        } catch (NullPointerException e) {
            PersistentClan pc = new PersistentClan(clan.getClanID());
            pc.setValue(content, 0);
            pc.storeTemp();
            pc.saveMeta(529);
        }

        return content;
    }

    @EventHandler
    public void onCommandHelp(CommandHelpEvent e) {
        e.insert("&7|&e) &6/clan &fstash");
    }

    @EventHandler
    public void onStashTab(TabInsertEvent e) {
        // Skips the add when the entry is already there, so the suggestion is not listed twice.
        if (!e.getArgs(1).contains("stash"))
            e.add(1, "stash");
    }

    @EventHandler
    public void onStashCommand(SubCommandEvent e) {
        Player p = e.getSender();
        int length = e.getArgs().length;
        String[] args = e.getArgs();
        if (length == 1 && args[0].equalsIgnoreCase("stash")) {
            if (Clan.clanUtil.getClan(p) == null) {
                e.stringLibrary().sendMessage(p, e.stringLibrary().notInClan());
                e.setReturn(true);
                return;
            }
            final Clan clan = HempfestClans.clanManager(p);
            // This claim check runs before getResident because later steps read r.getClaim(). The
            // checks run in a fixed order, and each failure sends its own message and ends
            // handling.
            if (!Claim.claimUtil.isInClaim(p.getLocation())) {
                clanUtil.sendMessage(p, "&c&oYou can only view the stash within owned land.");
                e.setReturn(true);
                return;
            }
            Resident r = Claim.getResident(p);
            // Rank power must reach the configured Clans.stash-clearance; with a clearance of 2, a
            // player with power 1 is refused.
            if (clanUtil.getRankPower(p) < HempfestClans.getMain().getConfig().getInt("Clans.stash-clearance")) {
                clanUtil.sendMessage(p, "&c&oYou do not have clan clearance.");
                e.setReturn(true);
                return;
            }
            if (!r.getClaim().getClan().getClanID().equals(clan.getClanID())) {
                clanUtil.sendMessage(p, "&c&oYou can only view the stash @ the clan base.");
                e.setReturn(true);
                return;
            }
            if (clan.getBase() == null) {
                clanUtil.sendMessage(p, "&c&oYou need to set a clan base. You will then gain access to the stash.");
                e.setReturn(true);
                return;
            } else if (!r.getClaim().getChunk().equals(clan.getBase().getChunk())) {
                clanUtil.sendMessage(p, "&c&oYou can only view the stash @ the clan base.");
                e.setReturn(true);
                return;
            }
            String name = clan.getClanTag();
            // The click and close handlers take the text after "Stash: " and strip its color codes
            // to find the clan, so the tag has to stay at the end of the title.
            Inventory stash = Bukkit.createInventory(p, 9, clanUtil.color("Stash: &3&o" + name));
            stash.setContents(getStash(clan.getClanID()));
            stashViews.add(stash);
            p.openInventory(stash);
            e.setReturn(true);
        }
    }
}

/*
 * Plugin entry point that, when enabled, keeps a static reference to itself for scheduling and
 * registers the stash listener.
 */
package com.jalretra.hempfest.stashes;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Stashes extends JavaPlugin {

    private static Stashes instance;

    @Override
    public void onEnable() {
        instance = this;
        Bukkit.getPluginManager().registerEvents(new StashListener(), this);
    }

    @Override
    public void onDisable() {}

    public static Stashes getInstance() { return instance; }
}

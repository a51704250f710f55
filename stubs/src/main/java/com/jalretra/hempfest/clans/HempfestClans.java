// Stand-in for the HempfestClans plugin.
package com.jalretra.hempfest.clans;

import com.jalretra.hempfest.clans.util.construct.*;
import com.jalretra.hempfest.clans.util.events.*;
import java.util.List;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class HempfestClans extends JavaPlugin implements CommandExecutor, TabCompleter {

	private static HempfestClans main;

	@Override
	public void onEnable() {
		main = this;
		Clan.clanUtil = new ClanUtil();
		Claim.claimUtil = new Claim.ClaimUtil();
		saveDefaultConfig();
		getCommand("clan").setExecutor(this);
		getCommand("clan").setTabCompleter(this);
	}

	public static HempfestClans getMain() { return main; }
	public static Clan clanManager(Player p) { return Clan.clanUtil.getClan(Clan.clanUtil.getClan(p)); }

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player) sender;
		ClanUtil util = Clan.clanUtil;
		if (args.length == 1 && args[0].equals("help")) {
			CommandHelpEvent help = new CommandHelpEvent();
			for (String sub : List.of("create NAME", "join NAME", "claim", "base")) {
				help.insert("&7|&e) &6/clan &f" + sub);
			}
			getServer().getPluginManager().callEvent(help);
			help.lines.forEach(line -> util.sendMessage(p, line));
			return true;
		}
		SubCommandEvent event = new SubCommandEvent(p, args);
		getServer().getPluginManager().callEvent(event);
		if (event.getReturn()) {
			return true;
		}
		Clan clan = clanManager(p);
		Claim here = Claim.getResident(p).getClaim();
		String sub = String.join(" ", args).replaceAll(" .*", " NAME");
		if (sub.equals("create NAME") && clan == null && util.getClanID(args[1]) == null) {
			util.join(p, util.create(args[1]), 3);
			util.sendMessage(p, "&aYou lead the new clan " + args[1] + ".");
		} else if (sub.equals("join NAME") && clan == null && util.getClanID(args[1]) != null) {
			util.join(p, util.getClan(util.getClanID(args[1])), 0);
			util.sendMessage(p, "&aYou joined " + args[1] + ".");
		} else if (sub.matches("claim|base") && clan == null) {
			util.sendMessage(p, util.notInClan());
		} else if (sub.equals("claim") && here == null) {
			Claim.claimUtil.claims.put(p.getLocation().getChunk(), new Claim(clan, p.getLocation().getChunk()));
			util.sendMessage(p, "&aThis land is now claimed.");
		} else if (sub.equals("base") && here != null && here.getClan() == clan) {
			clan.setBase(p.getLocation());
			util.sendMessage(p, "&aThe clan base is set here.");
		} else {
			util.sendMessage(p, "&cUnknown, or not allowed here: /clan " + String.join(" ", args));
		}
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		TabInsertEvent event = new TabInsertEvent();
		for (String sub : List.of("help", "create", "join", "claim", "base")) {
			event.add(1, sub);
		}
		getServer().getPluginManager().callEvent(event);
		return event.getArgs(args.length);
	}
}

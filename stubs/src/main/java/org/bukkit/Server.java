// Stand-in for the Minecraft server: enables the named plugins, then runs console lines (see README).
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike Bukkit's Server, which is an interface, this class is the whole harness: it publishes
 * itself through Bukkit.server, enables each named class by calling only onEnable, and runs each
 * scripted line followed by 20 scheduler ticks.
 */
public class Server {

	private final File worldContainer;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final StringBuilder printed = new StringBuilder();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { print("[console] " + ChatColor.stripColor(message)); }
	};

	public Server(File worldContainer, String... mainClasses) {
		this.worldContainer = worldContainer;
		Bukkit.server = this;
		for (String main : mainClasses) {
			try {
				((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
			} catch (Exception | LinkageError e) {
				print("error enabling " + main + ": " + e);
			}
		}
	}

	public static void main(String[] args) {
		Server server = new Server(new File("."), args);
		System.out.print(server.flush());
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> System.out.print(server.execute(line)));
	}

	/** Runs one console line, then 20 ticks of the scheduler, and returns what was printed meanwhile. */
	public String execute(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			if (a[0].equals("join")) {
				Player p = new Player(a[1], new Location(world(a.length > 2 ? a[2] : "world"), 0, 64, 0));
				players.put(a[1], p);
				pluginManager.callEvent(new PlayerJoinEvent(p));
			} else if (a[0].equals("cmd")) {
				dispatchCommand(a[1].equals("console") ? console : player(a[1]), line.trim().split("\\s+", 3)[2]);
			} else {
				Player p = player(a[1]);
				switch (a[0]) {
					case "quit" -> {
						pluginManager.callEvent(new PlayerQuitEvent(p));
						players.remove(a[1]);
					}
					case "world" -> {
						p.teleport(new Location(world(a[2]), 0, 64, 0));
						pluginManager.callEvent(new PlayerChangedWorldEvent(p));
					}
					case "move" -> p.teleport(new Location(p.getWorld(), Double.parseDouble(a[2]), 64, Double.parseDouble(a[3])));
					case "op" -> p.setOp(Boolean.parseBoolean(a[2]));
					case "kill" -> {
						EntityType type = EntityType.valueOf(a[2]);
						Location at = p.getLocation();
						pluginManager.callEvent(new EntityDeathEvent(switch (type) {
							case ZOMBIE, SKELETON -> new Monster(type, at, p);
							case GHAST, PHANTOM -> new Flying(type, at, p);
							default -> new Mob(type, at, p);
						}));
					}
					case "tab" -> {
						PluginCommand command = commands.get(a[2]);
						String[] args = a.length > 3 ? Arrays.copyOfRange(a, 3, a.length) : new String[] {""};
						print(String.valueOf(command.getTabCompleter().onTabComplete(p, command, a[2], args)));
					}
					case "click" -> {
						InventoryView view = p.getOpenInventory();
						pluginManager.callEvent(new InventoryClickEvent(view));
						view.getTopInventory().setItem(Integer.parseInt(a[2]), new ItemStack(Material.valueOf(a[3]), Integer.parseInt(a[4])));
					}
					case "close" -> p.closeInventory();
					case "show" -> print(p.toString());
					default -> throw new IllegalArgumentException("unknown verb " + a[0]);
				}
			}
		} catch (RuntimeException e) {
			print("bad line '" + line + "': " + e);
		}
		for (int i = 0; i < 20; i++) {
			scheduler.tick();
		}
		return flush();
	}

	public void print(String line) { printed.append(line).append(System.lineSeparator()); }

	private String flush() {
		String text = printed.toString();
		printed.setLength(0);
		return text;
	}

	private Player player(String name) {
		Player p = players.get(name);
		if (p == null) {
			throw new IllegalArgumentException("unknown player " + name);
		}
		return p;
	}

	private World world(String name) { return worlds.computeIfAbsent(name, World::new); }
	public File getWorldContainer() { return worldContainer; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public ServicesManager getServicesManager() { return servicesManager; }
	public CommandSender getConsoleSender() { return console; }
	public Collection<? extends Player> getOnlinePlayers() { return players.values(); }
	public Player getPlayer(String name) { return players.get(name); }
	/**
	 * Any name gets a command here, whereas Bukkit returns null for a command not declared in
	 * plugin.yml.
	 */
	public PluginCommand getPluginCommand(String name) { return commands.computeIfAbsent(name, key -> new PluginCommand()); }

	/**
	 * A command with no executor counts as unknown here, and a false result sends no usage message
	 * as Bukkit does.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}

// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private record Task(Runnable runnable, long next, long period) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private int ids;
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return scheduleSyncRepeatingTask(plugin, task, delay, 0); }

	/**
	 * The plugin argument is ignored, and the returned id is not stored with the task.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + Math.max(delay, 1), period));
		return ++ids;
	}

	public void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next() <= tick) {
				tasks.remove(task);
				if (task.period() > 0) {
					tasks.add(new Task(task.runnable(), tick + task.period(), task.period()));
				}
				try {
					task.runnable().run();
				} catch (RuntimeException e) {
					Bukkit.getServer().print("error in task: " + e);
				}
			}
		}
	}
}

// Stand-in for the Bukkit API: runs tasks by server ticks, 20 a second, on the server's main
// thread when it calls tick().
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	/** A task due at tick due; a period below 0 runs it once. */
	private record SyncTask(Runnable task, long due, long period) {
	}

	private final Map<Integer, SyncTask> syncTasks = new LinkedHashMap<>();
	private long currentTick;
	private int nextId = 1;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		syncTasks.put(nextId, new SyncTask(task, currentTick + delay, period));
		return nextId++;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	public void cancelTask(int taskId) {
		syncTasks.remove(taskId);
	}

	/** Advances one tick and runs the sync tasks that are due; called on the main thread. */
	public void tick() {
		ArrayList<Runnable> due = new ArrayList<>();
		currentTick++;
		for (Map.Entry<Integer, SyncTask> e : syncTasks.entrySet()) {
			SyncTask t = e.getValue();
			if (t.due() <= currentTick) {
				due.add(t.task());
				e.setValue(new SyncTask(t.task(), currentTick + t.period(), t.period()));
			}
		}
		syncTasks.values().removeIf(t -> t.period() < 0 && t.due() < currentTick);
		due.forEach(Runnable::run);
	}
}

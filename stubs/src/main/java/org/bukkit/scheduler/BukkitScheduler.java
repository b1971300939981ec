// Stand-in for the Bukkit API: runs tasks by server ticks, 20 a second. Sync tasks run on the
// server's main thread when it calls tick(); async repeating tasks run on a thread of their own.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private record SyncTask(Runnable task, long due) {
	}

	private final ScheduledExecutorService async = Executors.newSingleThreadScheduledExecutor();
	private final Map<Integer, Future<?>> asyncTasks = new HashMap<>();
	private final Map<Integer, SyncTask> syncTasks = new LinkedHashMap<>();
	private long currentTick;
	private int nextId = 1;

	public synchronized int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		asyncTasks.put(nextId, async.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return nextId++;
	}

	public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		syncTasks.put(nextId, new SyncTask(task, currentTick + delay));
		return nextId++;
	}

	public synchronized void cancelTask(int taskId) {
		Future<?> f = asyncTasks.remove(taskId);
		if (f != null) {
			f.cancel(false);
		}
		syncTasks.remove(taskId);
	}

	/** Advances one tick and runs the sync tasks that are due; called on the main thread. */
	public void tick() {
		ArrayList<Runnable> due = new ArrayList<>();
		synchronized (this) {
			currentTick++;
			syncTasks.values().removeIf(t -> t.due() <= currentTick && due.add(t.task()));
		}
		due.forEach(Runnable::run);
	}

	public void shutdown() {
		async.shutdownNow();
	}
}

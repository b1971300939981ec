// Stand-in for the Bukkit API: handler order, first to last.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}

// Stand-in for the Bukkit API: static access to the one running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Server server;

	/**
	 * Replaces any server already set, unlike Bukkit, which throws on a second call.
	 */
	public static void setServer(Server s) {
		server = s;
	}

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static void dispatchCommand(CommandSender sender, String commandLine) {
		server.dispatchCommand(sender, commandLine);
	}

	public static void broadcast(String message, String permission) {
		server.broadcast(message, permission);
	}
}

// Stand-in for the Bukkit API: whoever sends commands and receives messages. The console holds
// every permission (permissions null); its messages print as they are.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Set;

public class CommandSender {

	private final PrintStream out;
	private final String prefix;
	private final Set<String> permissions;

	public CommandSender(PrintStream out, String prefix, Set<String> permissions) {
		this.out = out;
		this.prefix = prefix;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		out.println(prefix + message);
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}
}

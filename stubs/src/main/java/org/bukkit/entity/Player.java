// Stand-in for the Bukkit API: an online player holding exactly the permissions it joined with.
// Its messages print on the console with [<name>] in front.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final String name;

	public Player(PrintStream out, String name, Set<String> permissions) {
		super(out, "[" + name + "] ", permissions);
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

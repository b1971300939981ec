// Stand-in for the Bukkit API: a loaded plug-in as other code looks it up.
package org.bukkit.plugin;

public interface Plugin {

	void reloadConfig();
}

// Stand-in for the Bukkit API: the base of a plug-in's main class. Its config is read from
// <data folder>/config.yml, with the config.yml bundled beside plugin.yml as its defaults.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bspfsystems.yamlconfiguration.configuration.InvalidConfigurationException;
import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private File configFile;
	private FileConfiguration config;

	/** Called by the stand-in server when it loads the plug-in. */
	public final void setDataFolder(File dataFolder) {
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	@Override
	public void reloadConfig() {
		YamlConfiguration loaded = new YamlConfiguration();
		try {
			if (configFile.exists()) {
				loaded.load(configFile);
			}
			loaded.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(
					getClass().getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8)));
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getConsoleSender().sendMessage("Could not load " + configFile + ": " + e);
		}
		config = loaded;
	}

	public void saveConfig() {
		try {
			configFile.getParentFile().mkdirs();
			getConfig().save(configFile);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("Could not save " + configFile + ": " + e);
		}
	}
}

// Stand-in for the Bukkit server: loads plug-ins, enables them and then reads console lines,
// one a tick, turning them into players, events and commands (see the README), until "stop" or
// the end of input disables them.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	/** A server whose plugins/ folder lies in folder and whose console prints to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = new CommandSender(out, "", null);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Loads the plug-in whose plugin.yml the loader holds, and enables it. */
	public void load(ClassLoader loader) throws Exception {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(
				new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		String name = description.getString("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(folder, "plugins/" + name));
		plugins.add(plugin);
		pluginManager.addPlugin(name, plugin);
		for (String command : description.getConfigurationSection("commands").getKeys(false)) {
			commands.put(command.toLowerCase(), plugin);
		}
		plugin.onEnable();
	}

	/** Handles one console line a tick until "stop" or the end of input, then disables the plug-ins. */
	public void run(BufferedReader in) throws InterruptedException {
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line.trim());
				}
			} catch (IOException e) {
				out.println("Console closed: " + e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		for (;;) {
			scheduler.tick();
			String line = lines.poll(50, TimeUnit.MILLISECONDS);
			if ("stop".equals(line)) {
				break;
			}
			try {
				if (line != null && !line.isEmpty()) {
					handle(line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	private void handle(String line) {
		String[] words = line.split(" +", 3);
		Player player = players.get(words.length > 1 ? words[1] : "");
		String text = words.length > 2 ? words[2] : "";
		if (words[0].equals("join") && words.length > 1) {
			List<String> all = Arrays.asList(line.split(" +"));
			players.put(words[1], new Player(out, words[1], new HashSet<>(all.subList(2, all.size()))));
			out.println(words[1] + " joined the game");
		} else if ((words[0].equals("chat") || words[0].equals("sign")) && player == null) {
			out.println("No player online named " + (words.length > 1 ? words[1] : ""));
		} else if (words[0].equals("chat") && text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatchCommand(player, text.substring(1));
			}
		} else if (words[0].equals("chat")) {
			// The chat event runs here on the main thread between ticks, whereas Bukkit fires
			// player chat asynchronously.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				out.println("<" + player.getName() + "> " + event.getMessage());
			}
		} else if (words[0].equals("sign")) {
			String[] signLines = Arrays.copyOf(text.split("\\|", 4), 4);
			Arrays.setAll(signLines, i -> signLines[i] == null ? "" : signLines[i]);
			SignChangeEvent event = new SignChangeEvent(new Block(player.getName()), player, signLines);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				out.println("Sign of " + player.getName() + ": " + String.join(" | ", signLines));
			}
		} else {
			dispatchCommand(console, line);
		}
	}

	/** Runs a command line (no slash) as sender: a plug-in's command, or Unknown command. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		// Returns nothing and ignores onCommand's result, whereas Bukkit returns whether the
		// command ran and shows the command's usage when onCommand gives false. An unknown command
		// prints "Unknown command: " with the line, not Bukkit's own message.
		String[] words = commandLine.trim().split(" +");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command: " + commandLine);
		} else {
			plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Sends the message to the console and to every online player holding the permission. */
	public void broadcast(String message, String permission) {
		console.sendMessage(message);
		for (Player p : players.values()) {
			if (p.hasPermission(permission)) {
				p.sendMessage(message);
			}
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}

/*
 * Watches player chat, commands and sign text for configured blocked words. For each hit it logs a
 * timestamped entry under Messages in the plugin config, runs a console command, alerts holders of
 * antiadv.warning and mutes the player for mute-time seconds; holders of antiadv.ignore are not
 * scanned. The three event handlers share two pieces of state: the muted map of player names to
 * mute-end times, and the static amount counter that picks the next Messages index. Chat updates
 * both from a server task one tick later because its event is asynchronous. onEnable reads
 * mute-time, amount and interval and starts a repeating autosave whose task id and on/off state
 * the autosave subcommand toggles. The /antiadv command reloads, saves, clears and pages through
 * the logged entries, and onDisable writes amount back so numbering continues after a restart.
 */
package me.Hendrik.AntiAdv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin class and its own event listener, so the handlers reach getConfig, the
 * muted map and the counters directly without any shared holder object.
 */
public class main extends JavaPlugin implements Listener{


	/**
	 * Holds the next free index under Messages, which also equals the number of entries logged
	 * since the last clear. It is written back to the config by onDisable, save and autosave, and
	 * read again on enable and on reload.
	 */
	public static int amount = 0;
	/**
	 * Autosave state flag, 1 while the repeating save task is scheduled and 0 after the autosave
	 * subcommand cancelled it. onEnable schedules the task without setting this field, so it
	 * relies on the starting value of 1 matching that task.
	 */
	public static int running = 1;
	/**
	 * Scheduler id of the autosave task currently scheduled, set by onEnable and again whenever
	 * the autosave subcommand restarts the task; cancelTask needs this exact id to stop it.
	 */
	public static int tid = 0;
	/**
	 * Autosave period in minutes, read from the interval key. The scheduler period is 20 *
	 * interval * 60 ticks, so a value of 2 gives 2400 ticks, two minutes at the nominal 20 ticks a
	 * second. A changed value only affects tasks scheduled afterwards.
	 */
	public static long interval = 2;

	/**
	 * Copies the in-memory counter into the config before the final save, so the next onEnable
	 * resumes numbering after the last logged entry; Messages entries logged since the last save
	 * are written by the same call.
	 */
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + "§e" + " Disable!");
		getConfig().set("amount", amount);
		saveConfig();

	}

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + "§e" + " Enable!");
		// Registering this instance as its own listener is what activates the sign, command and
		// chat handlers below.
		getServer().getPluginManager().registerEvents(this, this);
		// copyDefaults(true) makes the saveConfig at the end of this method write any keys missing
		// from the file, taken from the bundled defaults.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader();
		// mute-time is configured in seconds but stored in milliseconds because the handlers add
		// it to System.currentTimeMillis(); a mute-time of 30 gives 30000.
		mute = getConfig().getInt("mute-time") * 1000;
		// Resumes the Messages index where the last save left it; with amount 5 in the file the
		// next hit is stored as Messages.5.
		amount = getConfig().getInt("amount");
		interval = getConfig().getInt("interval");
		//AutoSaver
		tid = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

			// Runs on the server thread every 20 * interval * 60 ticks, the first time with delay
			// 0. It copies amount into the config before saving so the file holds the counter that
			// goes with the entries it numbers.
			@Override
			public void run() {
				getConfig().set("amount", amount);
				saveConfig();

			}

		}, 0 , 20 * interval * 60);
		// Writes the copied defaults into the file at enable time rather than waiting for the
		// first autosave or for shutdown.
		saveConfig();

	}
	//SIGN
	@EventHandler
	public void onSignCreation(final SignChangeEvent sign){
		// The mute check comes first. While the stored mute end is still in the future, the sign
		// change is cancelled, the sign block is broken naturally and the player is told the
		// seconds left. The blocked-word scan below still runs afterwards for the same event.
		String player = sign.getPlayer().getName();
	    /* Let's get the current time */
	    Long time = System.currentTimeMillis();
	    /* Check in hashmap if the player is already in the hashmap */
	    if(muted.containsKey(player))
	    {
	        /* Hey, he is in the hashmap, okay then let's check if he still needs to wait */
	        Long left = (muted.get(player) - time);
	        // Whole seconds left, truncated toward zero: 29500 ms left shows 29 seconds. It is
	        // computed before the time check, so for an expired mute it is zero or negative but is
	        // never shown.
	        int seconds = (int)(left/1000);
	        /* Check if the time in the hashmap is bigger than the current time (Which means that the player still needs to wait) */
	        if(muted.get(sign.getPlayer().getName()) > time)
	        {
	            /* Well, he needs to wait.. Say that to the player, cancel the event and break the sign */
	            sign.getPlayer().sendMessage(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "]"
	            		+ ChatColor.YELLOW + " you are muted for " + ChatColor.RED + seconds + ChatColor.YELLOW + " seconds");
	            sign.setCancelled(true);
	            sign.getBlock().breakNaturally();
	        }
	    }
		// The Blocked list is read from the config on every sign change, so list changes take
		// effect as soon as the config is reloaded. Matching is a substring test on the
		// lower-cased line, so an entry containing upper-case letters can never match.
		List<String> block = getConfig().getStringList("Blocked");
		Player sp = sign.getPlayer();
		// One timestamp is taken per event, so every entry logged from this sign carries the same
		// time. The pattern uses hh with the a marker, a 12-hour clock followed by AM or PM, with
		// colons between the date fields.
		Date dNow = new Date();
	    SimpleDateFormat ft =new SimpleDateFormat ("[yyyy:MM:dd hh:mm:ss a]");
		//Check each sign line against the allowed and blocked words
		if(!sp.hasPermission("antiadv.ignore")){
			// Each of the four sign lines is handled the same way. A line containing any of
			// AllowToSay.1 to AllowToSay.20 is skipped entirely; otherwise it is scanned against
			// every Blocked entry. Lines are independent, so blocked words on two lines produce
			// two log entries, two commands and two broadcasts.
			if(!sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.1")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.2")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.3")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.4")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.5")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.6")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.7")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.8")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.9")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.10")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.11")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.12")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.13")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.14")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.15")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.16")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.17")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.18")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.19")) 
					 && !sign.getLine(0).toLowerCase().contains(getConfig().getString("AllowToSay.20"))){
				// The loop does not stop at the first match: a line containing two Blocked entries
				// is logged, reported and punished once per entry, each time with its own Messages
				// index.
				for(String bl : block){
					if(sign.getLine(0).toLowerCase().contains(bl)){
						// Stores the entry at the current counter and only then increments it, so
						// indices run 0, 1, 2 without gaps. The raw line is stored, not the
						// lower-cased copy used for matching.
						getConfig().set("Messages." + amount, ft.format(dNow) + " [" + sp.getName() + "]" + " [SIGN] " + sign.getLine(0));
						// Tells the offender their text was recorded, using the configured
						// message-saved text with its & codes translated to colors.
						sp.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4"+ "[&6" + "AntiAdv" + "&4] " + getConfig().getString("message-saved")));
						amount++;
						// The Command value is run as the console after every %Name is replaced by
						// the offender's name and & codes are translated. It runs once per match,
						// so one line with two blocked words dispatches it twice.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatColor.translateAlternateColorCodes('&',getConfig().getString("Command").replace("%Name", sp.getName())));
						// A broadcast with a permission reaches only senders holding
						// antiadv.warning, giving them the name, the SIGN source and the offending
						// line.
						Bukkit.broadcast(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + sp.getName() + " " + ChatColor.RED + "SIGN" + ChatColor.YELLOW + ": " + ChatColor.RED + sign.getLine(0), "antiadv.warning");
						// Cancelling keeps the entered text from being applied, and breakNaturally
						// then removes the sign block itself so the text never appears in the
						// world.
						sign.setCancelled(true);
						sign.getBlock().breakNaturally();
						// The mute ends at now plus mute milliseconds: with mute 30000 set at time
						// T, the player is muted until T + 30000. A later hit overwrites the entry
						// and restarts the mute from that moment.
						muted.put(sp.getName(), System.currentTimeMillis() + mute);
						
					}
				}
			}
			// Second sign line; same allow-list and blocked-word handling as the first.
			if(!sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.1")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.2")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.3")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.4")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.5")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.6")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.7")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.8")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.9")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.10")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.11")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.12")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.13")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.14")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.15")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.16")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.17")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.18")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.19")) 
					 && !sign.getLine(1).toLowerCase().contains(getConfig().getString("AllowToSay.20"))){
				for(String bl : block){
					if(sign.getLine(1).toLowerCase().contains(bl)){
						getConfig().set("Messages." + amount, ft.format(dNow) + " [" + sp.getName() + "]" + " [SIGN] " + sign.getLine(1));
						sp.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4"+ "[&6" + "AntiAdv" + "&4] " + getConfig().getString("message-saved")));
						amount++;
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatColor.translateAlternateColorCodes('&',getConfig().getString("Command").replace("%Name", sp.getName())));
						Bukkit.broadcast(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + sp.getName() + " " + ChatColor.RED + "SIGN" + ChatColor.YELLOW + ": " + ChatColor.RED + sign.getLine(1), "antiadv.warning");
						sign.setCancelled(true);
						sign.getBlock().breakNaturally();
						muted.put(sp.getName(), System.currentTimeMillis() + mute);
						
					}
				}
			}
			// Third line. A hit here still counts even if an earlier line already cancelled the
			// event, and its mute end replaces the one set before.
			if(!sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.1")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.2")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.3")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.4")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.5")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.6")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.7")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.8")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.9")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.10")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.11")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.12")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.13")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.14")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.15")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.16")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.17")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.18")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.19")) 
					 && !sign.getLine(2).toLowerCase().contains(getConfig().getString("AllowToSay.20"))){
				for(String bl : block){
					if(sign.getLine(2).toLowerCase().contains(bl)){
						getConfig().set("Messages." + amount, ft.format(dNow) + " [" + sp.getName() + "]" + " [SIGN] " + sign.getLine(2));
						sp.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4"+ "[&6" + "AntiAdv" + "&4] " + getConfig().getString("message-saved")));
						amount++;
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatColor.translateAlternateColorCodes('&',getConfig().getString("Command").replace("%Name", sp.getName())));
						Bukkit.broadcast(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + sp.getName() + " " + ChatColor.RED + "SIGN" + ChatColor.YELLOW + ": " + ChatColor.RED + sign.getLine(2), "antiadv.warning");
						sign.setCancelled(true);
						sign.getBlock().breakNaturally();
						muted.put(sp.getName(), System.currentTimeMillis() + mute);
						
					}
				}
			}
			// Fourth and last sign line, handled like the other three.
			if(!sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.1")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.2")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.3")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.4")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.5")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.6")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.7")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.8")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.9")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.10")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.11")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.12")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.13")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.14")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.15")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.16")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.17")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.18")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.19")) 
					 && !sign.getLine(3).toLowerCase().contains(getConfig().getString("AllowToSay.20"))){
				for(String bl : block){
					if(sign.getLine(3).toLowerCase().contains(bl)){
						getConfig().set("Messages." + amount, ft.format(dNow) + " [" + sp.getName() + "]" + " [SIGN] " + sign.getLine(3));
						sp.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4"+ "[&6" + "AntiAdv" + "&4] " + getConfig().getString("message-saved")));
						amount++;
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatColor.translateAlternateColorCodes('&',getConfig().getString("Command").replace("%Name", sp.getName())));
						Bukkit.broadcast(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + sp.getName() + " " + ChatColor.RED + "SIGN" + ChatColor.YELLOW + ": " + ChatColor.RED + sign.getLine(3), "antiadv.warning");
						sign.setCancelled(true);
						sign.getBlock().breakNaturally();
						muted.put(sp.getName(), System.currentTimeMillis() + mute);
						
					}
				}
			}
		}
	}
	//CMD
	@EventHandler
	public void onCmd(PlayerCommandPreprocessEvent e) {
		// Mute check for commands: while the mute runs, every command the player types is
		// cancelled, including ones with no blocked word, with the same seconds-left message used
		// for signs.
		String player = e.getPlayer().getName();
	    /* Let's get the current time */
	    Long time = System.currentTimeMillis();
	    /* Check in hashmap if the player is already in the hashmap */
	    if(muted.containsKey(player))
	    {
	        /* Hey, he is in the hashmap, okay then let's check if he still needs to wait */
	        Long left = (muted.get(player) - time);
	        int seconds = (int)(left/1000);
	        /* Check if the time in the hashmap is bigger than the current time (Which means that the player still needs to wait) */
	        if(muted.get(e.getPlayer().getName()) > time)
	        {
	            /* Well, he needs to wait.. Say that to the player and cancel the event */
	            e.getPlayer().sendMessage(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "]"
		            		+ ChatColor.YELLOW + " you are muted for " + ChatColor.RED + seconds + ChatColor.YELLOW + " seconds");
	            e.setCancelled(true);
	        }
	    }
		// The command text is the full message, including the leading slash and all arguments, and
		// it is lower-cased only for matching.
		List<String> block = getConfig().getStringList("Blocked");
		Player pp = e.getPlayer();
		Date dNow = new Date();
	    SimpleDateFormat ft =new SimpleDateFormat ("[yyyy:MM:dd hh:mm:ss a]");
		if(!pp.hasPermission("antiadv.ignore")){
			// Commands get a longer allow-list. Besides AllowToSay.1 to AllowToSay.20, finding any
			// of AllowCMD.1 to AllowCMD.10 anywhere in the command text exempts the whole command
			// from the blocked-word scan.
			if(!e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.1")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.2")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.3")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.4")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.5")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.6")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.7")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.8")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.9")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.10")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.11")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.12")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.13")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.14")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.15")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.16")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.17")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.18")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.19")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.20"))
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.1")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.2")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.3")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.4")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.5")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.6")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.7")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.8")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.9")) 
					 && !e.getMessage().toLowerCase().contains(getConfig().getString("AllowCMD.10"))){
				// As with signs, each matching Blocked entry logs, dispatches and broadcasts
				// separately, tagged CMD, and the Messages entry keeps the command exactly as
				// typed.
				for(String bl : block){
					if(e.getMessage().toLowerCase().contains(bl)){
						getConfig().set("Messages." + amount, ft.format(dNow) + " [" + pp.getName() + "]" + " [CMD] " + e.getMessage());
						pp.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4"+ "[&6" + "AntiAdv" + "&4] " + getConfig().getString("message-saved")));
						amount++;
						// The console command is dispatched immediately inside this handler, on
						// the server thread the command event is raised on, before the player's
						// own command is cancelled.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatColor.translateAlternateColorCodes('&',getConfig().getString("Command").replace("%Name", pp.getName())));
						Bukkit.broadcast(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + pp.getName() + " " + ChatColor.RED + "CMD" + ChatColor.YELLOW + ": " + ChatColor.RED + e.getMessage(), "antiadv.warning");
						// Cancelling stops the player's command from executing, and the mute
						// recorded next blocks all further commands until it ends.
						e.setCancelled(true);
						muted.put(pp.getName(), System.currentTimeMillis() + mute);
						
					}
				}
			}
		}
	}
	//CHAT
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		// Chat runs at HIGHEST priority, after listeners of lower priorities. The message it
		// inspects therefore already carries their edits, and its replacement or cancel is what
		// later monitoring listeners see.
		List<String> block = getConfig().getStringList("Blocked");
		Player p = event.getPlayer();
	    Date dNow = new Date();
	    SimpleDateFormat ft =new SimpleDateFormat ("[yyyy:MM:dd hh:mm:ss a]");
		// Unlike the sign and command handlers, chat scans for blocked words before checking the
		// mute. A muted player's message with a blocked word is still reported and logged, then
		// cancelled by the check at the end.
		if(!p.hasPermission("antiadv.ignore")){
			// Chat uses only AllowToSay.1 to AllowToSay.20; the AllowCMD keys apply to commands
			// alone.
			if(!event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.1")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.2")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.3")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.4")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.5")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.6")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.7")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.8")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.9")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.10")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.11")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.12")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.13")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.14")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.15")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.16")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.17")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.18")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.19")) 
					 && !event.getMessage().toLowerCase().contains(getConfig().getString("AllowToSay.20"))){
				// Each matching Blocked entry notifies the player, broadcasts and schedules its
				// own deferred task, so a message with two blocked words yields two log entries
				// and two console commands.
				for(String bl : block){
					if(event.getMessage().toLowerCase().contains(bl)){
						// Captured before setMessage below; the broadcast on the next line reads
						// the event directly and likewise runs before that call.
						final String said = event.getMessage();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4"+ "[&6" + "AntiAdv" + "&4] " + getConfig().getString("message-saved")));
						Bukkit.broadcast(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "] " + ChatColor.YELLOW + p.getName() + " " + ChatColor.RED + "CHAT" + ChatColor.YELLOW + ": " + ChatColor.RED + event.getMessage(), "antiadv.warning");
						
						// The setting is read as text and tested with contains, so any value whose
						// text includes true turns replacement on.
						if(getConfig().getString("replace.enable").contains("true")){
						// The whole chat message is swapped for replace-message; the log entry
						// (said) and the broadcast above keep the original text.
						event.setMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("replace.replace-message")));
						}
						// The chat event arrives off the server thread, so the log entry, the mute
						// entry and the console command are deferred to a task that runs on the
						// server thread one tick later (delay 1L), where the other handlers and
						// autosave change the config too. The mute is therefore recorded only after
						// this handler returns, and the mute check at the end of this method never
						// cancels the message that triggered it. That message still goes out,
						// replaced if replace.enable is set.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				            @Override
				            public void run() {
								// amount is read when the task runs, not when it was scheduled.
								// Deferred entries from one or more messages therefore still get
								// consecutive indices, interleaved with sign and command entries
								// in the order they run.
								getConfig().set("Messages." + amount, ft.format(dNow) + " [" + p.getName() + "]" + " [CHAT] " + said);
								amount++;
				            	// The mute is measured from when this task runs, about one tick
				            	// after the message, not from the moment the message was sent.
				            	muted.put(p.getName(), System.currentTimeMillis() + mute);
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatColor.translateAlternateColorCodes('&',getConfig().getString("Command").replace("%Name", p.getName())));
				            }
				         }, 1L);

					}
				}
			}
		}
		// Final mute check for chat. Cancelling drops the whole message, so a muted player's chat
		// is not sent at all, even if replace.enable swapped its text above.
		String player = p.getName();
	    /* Let's get the current time */
	    Long time = System.currentTimeMillis();
	    /* Check in hashmap if the player is already in the hashmap */
	    if(muted.containsKey(player))
	    {
	        /* Hey, he is in the hashmap, okay then let's check if he still needs to wait */
	        Long left = (muted.get(player) - time);
	        int seconds = (int)(left/1000);
	        /* Check if the time in the hashmap is bigger than the current time (Which means that the player still needs to wait) */
	        if(muted.get(event.getPlayer().getName()) > time)
	        {
	            /* Well, he needs to wait.. Say that to the player and cancel the event */
	            event.getPlayer().sendMessage(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "AntiAdv" + ChatColor.DARK_RED + "]"
		            		+ ChatColor.YELLOW + " you are muted for " + ChatColor.RED + seconds + ChatColor.YELLOW + " seconds");
	            event.setCancelled(true);
	        }
	    }
	}

	/**
	 * Maps player name to the System.currentTimeMillis() value at which the mute ends. It is a
	 * ConcurrentHashMap because the asynchronous chat handler reads it off the server thread while
	 * sign, command and deferred chat code write it on the server thread. Entries are only ever
	 * put, never removed, so an expired entry simply compares as not in the future. The map is
	 * kept in memory only, so mutes do not survive a restart.
	 */
	public final Map<String,	Long> muted = new ConcurrentHashMap<String, Long>();
	/**
	 * Mute length in milliseconds, replaced from mute-time on enable and on reload; every handler
	 * adds it to the current time when recording a mute.
	 */
	public int mute = 30000;

	/**
	 * Dispatches /antiadv subcommands on args[0], compared case-insensitively; no argument or an
	 * unknown one prints the help list. Help and info need no permission. reload, autosave, save,
	 * page and clear each check their own antiadv node and otherwise reply with the configured
	 * no-permission text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The command name is checked here because the server calls this one method for every
		// command registered to the plugin.
		if(cmd.getName().equalsIgnoreCase("AntiAdv")) {

			if(args.length == 0) {
				sender.sendMessage("§6" + "----------------" + "§4" + "[§6" + "AntiAdv" + "§4]§6" + "----------------");
				sender.sendMessage("§4" + "- §6" + "/antiadv page <1-8>" + " §e show the messages in pages.");
				sender.sendMessage("§4" + "- §6" + "/antiadv clear" + " §eclears all the messages.");
				sender.sendMessage("§4" + "- §6" + "/antiadv autosave" + " §estop or start the auto saving from the config.");
				sender.sendMessage("§4" + "- §6" + "/antiadv save" + " §eForce save the config!");
				sender.sendMessage("§4" + "- §6" + "/antiadv info" + " §eshows some info about this plugin!");
				sender.sendMessage("§4" + "- §6" + "/antiadv reload" + " §ereload the config!");
				sender.sendMessage("§6" + "----" + "§4" + "[§6" + "AntiAdv" + " §c" + "2.2" + " §6" + "by" + " §e" + "ExampleDev" + "§4]§6" + "-----");
			}
			else if(args[0].equalsIgnoreCase("reload")) {
				if(sender.hasPermission("antiadv.reload")) {
					sender.sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + " §c" + "Plugin reloaded");
					// Reloads the plugin registered under the name AntiAdv, then re-reads mute,
					// amount and interval from this instance's config. Reading amount back keeps
					// the next index in step with the Messages section just reloaded. The running
					// autosave keeps its old period; a new interval applies only after autosave is
					// stopped and started again.
					Bukkit.getServer().getPluginManager().getPlugin("AntiAdv").reloadConfig();
					mute = getConfig().getInt("mute-time") * 1000;
					amount = getConfig().getInt("amount");
					interval = getConfig().getInt("interval");
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4" + "[&6" + "Antiadv" + "&4] " + getConfig().getString("no-permission")));
				}
			}
			else if(args[0].equalsIgnoreCase("info")) {
				sender.sendMessage("§6" + "----------------" + "§4" + "[§6" + "AntiAdv" + "§4]§6" + "----------------");
				sender.sendMessage("§4" + "-" + " §6" + "V 2.2");
				sender.sendMessage("§4Plugin link: http://dev.bukkit.org/bukkit-plugins/antiadv");
				sender.sendMessage("§6" + "-------" + "§4" + "[§6" + "AntiAdv" + " §6" + "by" + " §e" + "ExampleDev" + "§4]§6" + "-------");
			}
			else if(args[0].equalsIgnoreCase("autosave")) {
				if(sender.hasPermission("antiadv.autosave")) {
					// running decides which way the toggle goes: 1 cancels the task stored in tid,
					// 0 schedules a new one and stores its id.
					if(running == 1) {
						sender.sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + " §c" + "Stopped the auto saving from the config!");
						Bukkit.getServer().getScheduler().cancelTask(tid);
						running = 0;
					}
					else if(running == 0) {
						sender.sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + " §a" + "Started the auto saving from the config!");
						running = 1;
						// The restarted task uses the current interval, including one changed by
						// reload, and saves immediately because its delay is 0.
						tid = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

							@Override
							public void run() {
								getConfig().set("amount", amount);
								saveConfig();

							}

						}, 0 , 20 * interval * 60);
					}
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4" + "[&6" + "Antiadv" + "&4] " + getConfig().getString("no-permission")));
				}
			}
			else if(args[0].equalsIgnoreCase("save")) {
				if(sender.hasPermission("antiadv.save")) {
					// Copies the counter into the config before saving, as autosave and onDisable
					// do, so the file holds the index that goes with the saved Messages.
					getConfig().set("amount", amount);
					saveConfig();
					sender.sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + " §c" + "saved the config!");
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4" + "[&6" + "Antiadv" + "&4] " + getConfig().getString("no-permission")));
				}
			}
			else if(args[0].equalsIgnoreCase("page")) {
				// Pages show fixed Messages indices. Page 1 shows 0 to 20, which is 21 entries,
				// and page n from 2 to 8 shows 20(n-1)+1 to 20n, so page 3 shows 41 to 60. Entries
				// stored above index 160 appear on no page.
				if(sender.hasPermission("antiadv.page")) {
					if(args.length == 0) {
						sender.sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + "§c" + " /antiadv page <1-8>");
					}
					else if(args.length == 1) {
						// Without a page number only the usage line is sent; with more than two
						// arguments none of these branches match and no reply is sent.
						sender.sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + "§c" + " /antiadv page <1-8>");
					}
					else if(args.length == 2) {
						// The page number is matched as text, so inputs such as 01 or 1.0 fall
						// through to the usage line at the end.
						if(args[1].equalsIgnoreCase("1")) {
							sender.sendMessage("§6" + "-----------" + "§4" + "[" + "§e" + " -AntiAdv" + "§e" + "-" + " §3" + "Page: " + "§b" +"1 " + "§4" + "]§6" + "-----------");
							sender.sendMessage("§4" + "0. §e" + getConfig().getString("Messages.0"));
							sender.sendMessage("§4" + "1. §e" + getConfig().getString("Messages.1"));
							sender.sendMessage("§4" + "2. §e" + getConfig().getString("Messages.2"));
							sender.sendMessage("§4" + "3. §e" + getConfig().getString("Messages.3"));
							sender.sendMessage("§4" + "4. §e" + getConfig().getString("Messages.4"));
							sender.sendMessage("§4" + "5. §e" + getConfig().getString("Messages.5"));
							sender.sendMessage("§4" + "6. §e" + getConfig().getString("Messages.6"));
							sender.sendMessage("§4" + "7. §e" + getConfig().getString("Messages.7"));
							sender.sendMessage("§4" + "8. §e" + getConfig().getString("Messages.8"));
							sender.sendMessage("§4" + "9. §e" + getConfig().getString("Messages.9"));
							sender.sendMessage("§4" + "10. §e" + getConfig().getString("Messages.10"));
							sender.sendMessage("§4" + "11. §e" + getConfig().getString("Messages.11"));
							sender.sendMessage("§4" + "12. §e" + getConfig().getString("Messages.12"));
							sender.sendMessage("§4" + "13. §e" + getConfig().getString("Messages.13"));
							sender.sendMessage("§4" + "14. §e" + getConfig().getString("Messages.14"));
							sender.sendMessage("§4" + "15. §e" + getConfig().getString("Messages.15"));
							sender.sendMessage("§4" + "16. §e" + getConfig().getString("Messages.16"));
							sender.sendMessage("§4" + "17. §e" + getConfig().getString("Messages.17"));
							sender.sendMessage("§4" + "18. §e" + getConfig().getString("Messages.18"));
							sender.sendMessage("§4" + "19. §e" + getConfig().getString("Messages.19"));
							sender.sendMessage("§4" + "20. §e" + getConfig().getString("Messages.20"));
						}
						else if(args[1].equalsIgnoreCase("2")) {
							sender.sendMessage("§6" + "-----------" + "§4" + "[" + "§e" + " -AntiAdv" + "§e" + "-" + " §3" + "Page: " + "§b" + "2 " + "§4" + "]§6" + "-----------");
							sender.sendMessage("§4" +"21. §e" + getConfig().getString("Messages.21"));
							sender.sendMessage("§4" +"22. §e" + getConfig().getString("Messages.22"));
							sender.sendMessage("§4" +"23. §e" + getConfig().getString("Messages.23"));
							sender.sendMessage("§4" +"24. §e" + getConfig().getString("Messages.24"));
							sender.sendMessage("§4" +"25. §e" + getConfig().getString("Messages.25"));
							sender.sendMessage("§4" +"26. §e" + getConfig().getString("Messages.26"));
							sender.sendMessage("§4" +"27. §e" + getConfig().getString("Messages.27"));
							sender.sendMessage("§4" +"28. §e" + getConfig().getString("Messages.28"));
							sender.sendMessage("§4" +"29. §e" + getConfig().getString("Messages.29"));
							sender.sendMessage("§4" +"30. §e" + getConfig().getString("Messages.30"));
							sender.sendMessage("§4" +"31. §e" + getConfig().getString("Messages.31"));
							sender.sendMessage("§4" +"32. §e" + getConfig().getString("Messages.32"));
							sender.sendMessage("§4" +"33. §e" + getConfig().getString("Messages.33"));
							sender.sendMessage("§4" +"34. §e" + getConfig().getString("Messages.34"));
							sender.sendMessage("§4" +"35. §e" + getConfig().getString("Messages.35"));
							sender.sendMessage("§4" +"36. §e" + getConfig().getString("Messages.36"));
							sender.sendMessage("§4" +"37. §e" + getConfig().getString("Messages.37"));
							sender.sendMessage("§4" +"38. §e" + getConfig().getString("Messages.38"));
							sender.sendMessage("§4" +"39. §e" + getConfig().getString("Messages.39"));
							sender.sendMessage("§4" +"40. §e" + getConfig().getString("Messages.40"));
						}
						else if(args[1].equalsIgnoreCase("3")) {
							sender.sendMessage("§6" + "-----------" + "§4" + "[" + "§e" + " -AntiAdv" + "§e" + "-" + " §3" +"Page: " + "§b" + "3 " + "§4" + "]§6" + "-----------");
							sender.sendMessage("§4" +"41. §e" + getConfig().getString("Messages.41"));
							sender.sendMessage("§4" +"42. §e" + getConfig().getString("Messages.42"));
							sender.sendMessage("§4" +"43. §e" + getConfig().getString("Messages.43"));
							sender.sendMessage("§4" +"44. §e" + getConfig().getString("Messages.44"));
							sender.sendMessage("§4" +"45. §e" + getConfig().getString("Messages.45"));
							sender.sendMessage("§4" +"46. §e" + getConfig().getString("Messages.46"));
							sender.sendMessage("§4" +"47. §e" + getConfig().getString("Messages.47"));
							sender.sendMessage("§4" +"48. §e" + getConfig().getString("Messages.48")); 
							sender.sendMessage("§4" +"49. §e" + getConfig().getString("Messages.49"));
							sender.sendMessage("§4" +"50. §e" + getConfig().getString("Messages.50"));
							sender.sendMessage("§4" +"51. §e" + getConfig().getString("Messages.51"));
							sender.sendMessage("§4" +"52. §e" + getConfig().getString("Messages.52"));
							sender.sendMessage("§4" +"53. §e" + getConfig().getString("Messages.53"));
							sender.sendMessage("§4" +"54. §e" + getConfig().getString("Messages.54"));
							sender.sendMessage("§4" +"55. §e" + getConfig().getString("Messages.55"));
							sender.sendMessage("§4" +"56. §e" + getConfig().getString("Messages.56"));
							sender.sendMessage("§4" +"57. §e" + getConfig().getString("Messages.57"));
							sender.sendMessage("§4" +"58. §e" + getConfig().getString("Messages.58"));
							sender.sendMessage("§4" +"59. §e" + getConfig().getString("Messages.59"));
							sender.sendMessage("§4" +"60. §e" + getConfig().getString("Messages.60"));
						}
						else if(args[1].equalsIgnoreCase("4")) {
							sender.sendMessage("§6" + "-----------" + "§4" + "[" + "§e" + " -AntiAdv" + "§e" + "-" + " §3" +"Page: " + "§b" +"4 " + "§4" + "]§6" + "-----------");
							sender.sendMessage("§4" +"61. §e" + getConfig().getString("Messages.61"));
							sender.sendMessage("§4" +"62. §e" + getConfig().getString("Messages.62"));
							sender.sendMessage("§4" +"63. §e" + getConfig().getString("Messages.63"));
							sender.sendMessage("§4" +"64. §e" + getConfig().getString("Messages.64"));
							sender.sendMessage("§4" +"65. §e" + getConfig().getString("Messages.65"));
							sender.sendMessage("§4" +"66. §e" + getConfig().getString("Messages.66"));
							sender.sendMessage("§4" +"67. §e" + getConfig().getString("Messages.67"));
							sender.sendMessage("§4" +"68. §e" + getConfig().getString("Messages.68"));
							sender.sendMessage("§4" +"69. §e" + getConfig().getString("Messages.69"));
							sender.sendMessage("§4" +"70. §e" + getConfig().getString("Messages.70"));
							sender.sendMessage("§4" +"71. §e" + getConfig().getString("Messages.71"));
							sender.sendMessage("§4" +"72. §e" + getConfig().getString("Messages.72"));
							sender.sendMessage("§4" +"73. §e" + getConfig().getString("Messages.73"));
							sender.sendMessage("§4" +"74. §e" + getConfig().getString("Messages.74"));
							sender.sendMessage("§4" +"75. §e" + getConfig().getString("Messages.75"));
							sender.sendMessage("§4" +"76. §e" + getConfig().getString("Messages.76"));
							sender.sendMessage("§4" +"77. §e" + getConfig().getString("Messages.77"));
							sender.sendMessage("§4" +"78. §e" + getConfig().getString("Messages.78"));
							sender.sendMessage("§4" +"79. §e" + getConfig().getString("Messages.79"));
							sender.sendMessage("§4" +"80. §e" + getConfig().getString("Messages.80"));
						}
						else if(args[1].equalsIgnoreCase("5")) {
							sender.sendMessage("§6" + "-----------" + "§4" + "[" + "§e" + " -AntiAdv" + "§e" + "-" + " §3" + "Page: " + "§b" +"5 " + "§4" + "]§6" + "-----------");
							sender.sendMessage("§4" +"81. §e" + getConfig().getString("Messages.81"));
							sender.sendMessage("§4" +"82. §e" + getConfig().getString("Messages.82"));
							sender.sendMessage("§4" +"83. §e" + getConfig().getString("Messages.83"));
							sender.sendMessage("§4" +"84. §e" + getConfig().getString("Messages.84"));
							sender.sendMessage("§4" +"85. §e" + getConfig().getString("Messages.85"));
							sender.sendMessage("§4" +"86. §e" + getConfig().getString("Messages.86"));
							sender.sendMessage("§4" +"87. §e" + getConfig().getString("Messages.87"));
							sender.sendMessage("§4" +"88. §e" + getConfig().getString("Messages.88"));
							sender.sendMessage("§4" +"89. §e" + getConfig().getString("Messages.89"));
							sender.sendMessage("§4" +"90. §e" + getConfig().getString("Messages.90"));
							sender.sendMessage("§4" +"91. §e" + getConfig().getString("Messages.91"));
							sender.sendMessage("§4" +"92. §e" + getConfig().getString("Messages.92"));
							sender.sendMessage("§4" +"93. §e" + getConfig().getString("Messages.93"));
							sender.sendMessage("§4" +"94. §e" + getConfig().getString("Messages.94"));
							sender.sendMessage("§4" +"95. §e" + getConfig().getString("Messages.95"));
							sender.sendMessage("§4" +"96. §e" + getConfig().getString("Messages.96"));
							sender.sendMessage("§4" +"97. §e" + getConfig().getString("Messages.97"));
							sender.sendMessage("§4" +"98. §e" + getConfig().getString("Messages.98"));
							sender.sendMessage("§4" +"99. §e" + getConfig().getString("Messages.99"));
							sender.sendMessage("§4" +"100. §e" + getConfig().getString("Messages.100"));
						}
						else if(args[1].equalsIgnoreCase("6")) {
							sender.sendMessage("§6" + "-----------" + "§4" + "[" + "§e" + " -AntiAdv" + "§e" + "-" + " §3" + "Page: "  + "§b" + "6 " + "§4" + "]§6" + "-----------");
							sender.sendMessage("§4" + "101. §e" + getConfig().getString("Messages.101"));
							sender.sendMessage("§4" + "102. §e" + getConfig().getString("Messages.102"));
							sender.sendMessage("§4" + "103. §e" + getConfig().getString("Messages.103"));
							sender.sendMessage("§4" + "104. §e" + getConfig().getString("Messages.104"));
							sender.sendMessage("§4" + "105. §e" + getConfig().getString("Messages.105"));
							sender.sendMessage("§4" + "106. §e" + getConfig().getString("Messages.106"));
							sender.sendMessage("§4" + "107. §e" + getConfig().getString("Messages.107"));
							sender.sendMessage("§4" + "108. §e" + getConfig().getString("Messages.108"));
							sender.sendMessage("§4" + "109. §e" + getConfig().getString("Messages.109"));
							sender.sendMessage("§4" + "110. §e" + getConfig().getString("Messages.110"));
							sender.sendMessage("§4" + "111. §e" + getConfig().getString("Messages.111"));
							sender.sendMessage("§4" + "112. §e" + getConfig().getString("Messages.112"));
							sender.sendMessage("§4" + "113. §e" + getConfig().getString("Messages.113"));
							sender.sendMessage("§4" + "114. §e" + getConfig().getString("Messages.114"));
							sender.sendMessage("§4" + "115. §e" + getConfig().getString("Messages.115"));
							sender.sendMessage("§4" + "116. §e" + getConfig().getString("Messages.116"));
							sender.sendMessage("§4" + "117. §e" + getConfig().getString("Messages.117"));
							sender.sendMessage("§4" + "118. §e" + getConfig().getString("Messages.118"));
							sender.sendMessage("§4" + "119. §e" + getConfig().getString("Messages.119"));
							sender.sendMessage("§4" + "120. §e" + getConfig().getString("Messages.120"));
						}
						else if(args[1].equalsIgnoreCase("7")) {
							sender.sendMessage("§6" + "-----------" + "§4" + "[" + "§e" + " -AntiAdv" + "§e" + "-" + " §3" + "Page: " + "§b" + "7 " + "§4" + "]§6" + "-----------");
							sender.sendMessage("§4" +"121. §e" + getConfig().getString("Messages.121"));
							sender.sendMessage("§4" +"122. §e" + getConfig().getString("Messages.122"));
							sender.sendMessage("§4" +"123. §e" + getConfig().getString("Messages.123"));
							sender.sendMessage("§4" +"124. §e" + getConfig().getString("Messages.124"));
							sender.sendMessage("§4" +"125. §e" + getConfig().getString("Messages.125"));
							sender.sendMessage("§4" +"126. §e" + getConfig().getString("Messages.126"));
							sender.sendMessage("§4" +"127. §e" + getConfig().getString("Messages.127"));
							sender.sendMessage("§4" +"128. §e" + getConfig().getString("Messages.128"));
							sender.sendMessage("§4" +"129. §e" + getConfig().getString("Messages.129"));
							sender.sendMessage("§4" +"130. §e" + getConfig().getString("Messages.130"));
							sender.sendMessage("§4" +"131. §e" + getConfig().getString("Messages.131"));
							sender.sendMessage("§4" +"132. §e" + getConfig().getString("Messages.132"));
							sender.sendMessage("§4" +"133. §e" + getConfig().getString("Messages.133"));
							sender.sendMessage("§4" +"134. §e" + getConfig().getString("Messages.134"));
							sender.sendMessage("§4" +"135. §e" + getConfig().getString("Messages.135"));
							sender.sendMessage("§4" +"136. §e" + getConfig().getString("Messages.136"));
							sender.sendMessage("§4" +"137. §e" + getConfig().getString("Messages.137"));
							sender.sendMessage("§4" +"138. §e" + getConfig().getString("Messages.138"));
							sender.sendMessage("§4" +"139. §e" + getConfig().getString("Messages.139"));
							sender.sendMessage("§4" +"140. §e" + getConfig().getString("Messages.140"));
						}
						else if(args[1].equalsIgnoreCase("8")) {
							sender.sendMessage("§6" + "-----------" + "§4" + "[" + "§e" + " -AntiAdv" + "§e" + "-" + " §3" + "Page: " + "§b" + "8 " + "§4" + "]§6" + "-----------");
							sender.sendMessage("§4" +"141. §e" + getConfig().getString("Messages.141"));
							sender.sendMessage("§4" +"142. §e" + getConfig().getString("Messages.142"));
							sender.sendMessage("§4" +"143. §e" + getConfig().getString("Messages.143"));
							sender.sendMessage("§4" +"144. §e" + getConfig().getString("Messages.144"));
							sender.sendMessage("§4" +"145. §e" + getConfig().getString("Messages.145"));
							sender.sendMessage("§4" +"146. §e" + getConfig().getString("Messages.146"));
							sender.sendMessage("§4" +"147. §e" + getConfig().getString("Messages.147"));
							sender.sendMessage("§4" +"148. §e" + getConfig().getString("Messages.148"));
							sender.sendMessage("§4" +"149. §e" + getConfig().getString("Messages.149"));
							sender.sendMessage("§4" +"150. §e" + getConfig().getString("Messages.150"));
							sender.sendMessage("§4" +"151. §e" + getConfig().getString("Messages.151"));
							sender.sendMessage("§4" +"152. §e" + getConfig().getString("Messages.152"));
							sender.sendMessage("§4" +"153. §e" + getConfig().getString("Messages.153"));
							sender.sendMessage("§4" +"154. §e" + getConfig().getString("Messages.154"));
							sender.sendMessage("§4" +"155. §e" + getConfig().getString("Messages.155"));
							sender.sendMessage("§4" +"156. §e" + getConfig().getString("Messages.156"));
							sender.sendMessage("§4" +"157. §e" + getConfig().getString("Messages.157"));
							sender.sendMessage("§4" +"158. §e" + getConfig().getString("Messages.158"));
							sender.sendMessage("§4" +"159. §e" + getConfig().getString("Messages.159"));
							sender.sendMessage("§4" +"160. §e" + getConfig().getString("Messages.160"));
						}
						else {
							// Any page text other than 1 to 8 ends here with the usage line.
							sender.sendMessage("§4" + "[§6" + "AntiAdv" + "§4]" + "§c" + " /antiadv page <1-8>");
						}
					}
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4" + "[&6" + "Antiadv" + "&4] " + getConfig().getString("no-permission")));
				}
			}
			else if(args[0].equalsIgnoreCase("clear")) {
				if(sender.hasPermission("antiadv.clear")) {
					// Replaces the whole Messages section with an empty string, dropping every
					// entry. It resets both the stored and in-memory counter so the next hit is
					// stored as Messages.0 again, and saves at once so a later reload reads the
					// cleared file.
					getConfig().set("Messages","");
					getConfig().set("amount","0");
					amount = 0;
					sender.sendMessage("§4" + "[§6" + "AntiAdv" + "§4]§e Cleared all the messages!");
					saveConfig();
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4" + "[&6" + "Antiadv" + "&4] " + getConfig().getString("no-permission")));
				}
			}
			else{
				// Unknown subcommands get the same help text as a bare /antiadv.
				sender.sendMessage("§6" + "----------------" + "§4" + "[§6" + "AntiAdv" + "§4]§6" + "----------------");
				sender.sendMessage("§4" + "- §6" + "/antiadv page <1-8>" + " §e show the messages in pages.");
				sender.sendMessage("§4" + "- §6" + "/antiadv clear" + " §eclears all the messages.");
				sender.sendMessage("§4" + "- §6" + "/antiadv autosave" + " §estop or start the auto saving from the config.");
				sender.sendMessage("§4" + "- §6" + "/antiadv save" + " §eForce save the config!");
				sender.sendMessage("§4" + "- §6" + "/antiadv info" + " §eshows some info about this plugin!");
				sender.sendMessage("§4" + "- §6" + "/antiadv reload" + " §ereload the config!");
				sender.sendMessage("§6" + "----" + "§4" + "[§6" + "AntiAdv" + " §c" + "2.2" + " §6" + "by" + " §e" + "ExampleDev" + "§4]§6" + "-----");
			}
		}
		// Always true, so the server never prints the usage text from the plugin description, even
		// after an unknown subcommand or a denied permission.
		return true;
	}
}

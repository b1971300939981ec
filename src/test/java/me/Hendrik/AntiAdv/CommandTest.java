/*
 * Drives the /antiadv subcommands through Console, which starts the test server in a temporary
 * folder, types lines and returns everything printed; each test then checks that output or the
 * config.yml the plug-in wrote. A player's replies carry a "[name] " prefix, and console replies
 * carry none.
 */
package me.Hendrik.AntiAdv;

import static me.Hendrik.AntiAdv.FilterTest.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {

	/**
	 * Start of a filled page slot, right after its index; empty slots print §enull instead.
	 */
	static final String ENTRY = "§e[20";
	static final String ALEX_ENTRY = "[Alex] [CHAT] see www.one.net";

	@Test
	void helpForNoOrAnUnknownArgument(@TempDir Path dir) throws Exception {
		// Both the bare command and an unknown argument show the help, so each help line appears
		// twice.
		String out = Console.run(dir, "antiadv", "antiadv nothing");
		assertEquals(2, count(out, "§6/antiadv reload §ereload the config!"), out);
		assertEquals(2, count(out, "§6AntiAdv §c2.2 §6by"), out);
	}

	@Test
	void info(@TempDir Path dir) throws Exception {
		assertTrue(Console.run(dir, "antiadv info").contains("§4- §6V 2.2"));
	}

	@Test
	void pageListsTwentyEntries(@TempDir Path dir) throws Exception {
		// Mod holds antiadv.page and asks as a player, so page 1 carries "[Mod] " while page 2,
		// asked from the console, does not; the single hit fills slot 0 only.
		String out = Console.run(dir, "join Alex", "join Mod antiadv.page", "chat Alex see www.one.net",
				"chat Mod /antiadv page 1", "antiadv page 2");
		assertTrue(out.contains("[Mod] §40. " + ENTRY) && out.contains(ALEX_ENTRY), out);
		assertTrue(out.contains("[Mod] §41. §enull\n") && out.contains("[Mod] §420. §enull\n"), out);
		assertTrue(out.contains("§3Page: §b2 ") && out.contains("\n§421. §enull\n") && out.contains("\n§440. §enull\n"), out);
		// Slot 21 must not sit inside Mod's page 1, and no slot beyond 40 is listed.
		assertFalse(out.contains("21. §enull\n[Mod]") || out.contains("§441."), out);
	}

	@Test
	void pageUsageForAMissingOrOtherNumber(@TempDir Path dir) throws Exception {
		// A missing number and one outside 1 to 8 each give the usage, and neither lists a page.
		String out = Console.run(dir, "antiadv page", "antiadv page 9");
		assertEquals(2, count(out, "§4[§6AntiAdv§4]§c /antiadv page <1-8>"), out);
		assertFalse(out.contains("Page:"), out);
	}

	@Test
	void clearEmptiesMessagesAndAmount(@TempDir Path dir) throws Exception {
		Console console = new Console(dir);
		console.type("join Alex", "join Bob", "chat Alex see www.one.net", "antiadv clear");
		console.typeAndWait("antiadv page 1", "Page: ");
		String file = console.file();
		// pages[1] is the listing after clear, pages[2] the one after Bob's hit, which lands in
		// slot 0 again because clear reset amount.
		String[] pages = console.stop("chat Bob see www.two.net", "antiadv page 1").split("Page: ");
		assertTrue(file.contains("amount: '0'") && file.contains("Messages: ''"), file);
		assertTrue(pages[1].contains("§40. §enull\n"), pages[1]);
		assertTrue(pages[2].contains("§40. " + ENTRY) && pages[2].contains("[Bob] [CHAT]") && pages[2].contains("§41. §enull"), pages[2]);
	}

	@Test
	void saveWritesTheLoggedEntries(@TempDir Path dir) throws Exception {
		Console console = new Console(dir);
		console.type("join Alex", "chat Alex see www.one.net");
		console.typeAndWait("antiadv save", "saved the config!");
		String file = console.file();
		console.stop();
		assertTrue(file.contains(ALEX_ENTRY), file);
	}

	@Test
	void autosaveStopsAndStartsAgain(@TempDir Path dir) throws Exception {
		Console console = new Console(dir);
		console.typeAndWait("antiadv autosave", "Stopped the auto saving from the config!");
		// The file is deleted between the two toggles, so its return shows that the restarted
		// autosave wrote it; the loop waits up to 100 × 50 ms = 5 s.
		Files.delete(console.config);
		console.typeAndWait("antiadv autosave", "Started the auto saving from the config!");
		for (int i = 0; i < 100 && !Files.exists(console.config); i++) {
			Thread.sleep(50);
		}
		// Checked before stop, since stopping also writes the config (see StartStopTest) and would
		// recreate the file anyway.
		boolean saved = Files.exists(console.config);
		console.stop();
		assertTrue(saved);
	}

	@Test
	void reloadDropsUnsavedEntriesAndReadsEdits(@TempDir Path dir) throws Exception {
		Console console = new Console(dir);
		console.type("join Alex", "join Bob", "join Carol", "chat Alex see www.one.net");
		console.typeAndWait("antiadv save", "saved the config!");
		// The edit only happens if the saved file holds exactly "mute-time: 30"; otherwise the
		// hello check below fails.
		Files.writeString(console.config, console.file().replace("mute-time: 30", "mute-time: 0"));
		String out = console.stop("chat Bob see www.two.net", "antiadv reload", "antiadv page 1",
				"chat Carol see www.three.net", "chat Carol hello", "antiadv page 1");
		// Cutting at "Plugin reloaded" leaves the two listings printed after the reload as
		// pages[1] and pages[2].
		String[] pages = out.substring(out.indexOf("Plugin reloaded")).split("Page: ");
		assertTrue(pages[1].contains("§40. " + ENTRY) && pages[1].contains(ALEX_ENTRY) && pages[1].contains("§41. §enull"), out);
		assertTrue(out.contains("<Carol> hello"), out);
		// The saved amount keeps the next hit from overwriting the saved entry.
		assertTrue(pages[2].contains(ALEX_ENTRY) && pages[2].contains("§41. " + ENTRY) && pages[2].contains("[Carol] [CHAT]"), pages[2]);
	}

	@Test
	void playersWithoutPermissionAreRefused(@TempDir Path dir) throws Exception {
		String out = Console.run(dir, "join Bob", "chat Bob /antiadv reload", "chat Bob /antiadv autosave",
				"chat Bob /antiadv save", "chat Bob /antiadv page 1", "chat Bob /antiadv clear");
		// Each of the five subcommands is refused with the lower-case Antiadv prefix, which the
		// case-sensitive count below does not match.
		assertEquals(5, count(out, "[Bob] §4[§6Antiadv§4] §cYou do not have permission to do that!"), out);
		assertEquals(2, count(out, "§4[§6AntiAdv§4]"), out);
		assertFalse(out.contains("Page:"), out);
	}
}

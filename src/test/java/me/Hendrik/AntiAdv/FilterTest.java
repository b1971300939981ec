/*
 * Feeds chat lines, slash commands and sign text from test players to the plug-in and checks its
 * reaction in the printed output: the saved notice, the staff report, the replaced or cancelled
 * message, the kick and the mute, and that allowed text passes untouched.
 */
package me.Hendrik.AntiAdv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilterTest {

	static final String SAVED = "[Alex] §4[§6AntiAdv§4] §eYour message was saved";
	/**
	 * The test server registers no kick command, so the plug-in's kick shows up as this console
	 * line.
	 */
	static final String KICK = "Unknown command: kick Alex §cAdvertising is not allowed!";
	static final String MUTED = "[Alex] §4[§6AntiAdv§4]§e you are muted for §c";

	/**
	 * Splitting with limit -1 keeps trailing empty parts, so a match at the very end counts:
	 * "xAxA" split on "A" gives ["x", "x", ""], and 3 - 1 = 2. Quoting makes § and [ literal.
	 */
	static int count(String out, String part) {
		return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void chatIsLoggedReplacedAndPunished(@TempDir Path dir) throws Exception {
		// Only Mod holds antiadv.warning, so apart from the console only Mod gets the staff
		// report.
		String out = Console.run(dir, "join Alex", "join Mod antiadv.warning", "join Bob",
				"chat Alex visit www.shop.net now", "chat Alex hello again");
		String staff = "§4[§6AntiAdv§4] §eAlex §cCHAT§e: §cvisit www.shop.net now";
		assertTrue(out.contains(SAVED), out);
		assertTrue(out.contains("\n" + staff) && out.contains("[Mod] " + staff), out);
		assertFalse(out.contains("[Alex] " + staff) || out.contains("[Bob] " + staff), out);
		assertTrue(out.indexOf("<Alex> §7[advertising removed]") < out.indexOf(KICK), out);
		assertTrue(out.contains(MUTED) && !out.contains("hello again"), out);
	}

	@Test
	void commandIsLoggedCancelledAndPunished(@TempDir Path dir) throws Exception {
		// The command is cancelled before dispatch, so no Unknown command for msg appears; the
		// later /help is cancelled too once Alex is muted.
		String out = Console.run(dir, "join Alex", "chat Alex /msg Mod buy at cheap.com", "chat Alex /help");
		assertTrue(out.contains(SAVED) && out.contains(KICK), out);
		assertTrue(out.contains("§eAlex §cCMD§e: §c/msg Mod buy at cheap.com"), out);
		assertFalse(out.contains("Unknown command: msg") || out.contains("Unknown command: help"), out);
		assertTrue(out.contains(MUTED), out);
	}

	@Test
	void signLinesAreLoggedPerEntryAndTheSignBreaks(@TempDir Path dir) throws Exception {
		String out = Console.run(dir, "join Alex", "sign Alex first|www.ads.net|third|", "sign Alex hi");
		// www.ads.net holds two Blocked entries, www. and .net: each logs and punishes.
		assertEquals(2, count(out, "\n§4[§6AntiAdv§4] §eAlex §cSIGN§e: §cwww.ads.net"), out);
		assertEquals(2, count(out, KICK), out);
		// A Block prints its break line only once, so two lines mean both signs broke, the second
		// while Alex was muted.
		assertEquals(2, count(out, "The sign of Alex broke and dropped"), out);
		assertTrue(out.contains(MUTED) && !out.contains("Sign of Alex:"), out);
	}

	@Test
	void allowListsAndIgnorePass(@TempDir Path dir) throws Exception {
		// Vip holds antiadv.ignore; youtube.com, /login and wikipedia.org are expected to pass,
		// and slot 0 of page 1 staying null shows that nothing was logged.
		String out = Console.run(dir, "join Vip antiadv.ignore", "join Alex", "chat Vip www.ignored.net",
				"chat Alex see youtube.com now", "chat Alex /login secret.net", "sign Alex wikipedia.org",
				"antiadv page 1");
		assertTrue(out.contains("<Vip> www.ignored.net") && out.contains("<Alex> see youtube.com now"), out);
		assertTrue(out.contains("[Alex] Unknown command: login secret.net"), out);
		assertTrue(out.contains("Sign of Alex: wikipedia.org |  |  | "), out);
		assertTrue(out.contains("0. §enull") && !out.contains("saved") && !out.contains("muted"), out);
	}

	@Test
	void withoutReplaceTheChatShowsAsTypedAndTheMuteEnds(@TempDir Path dir) throws Exception {
		Path config = dir.resolve("plugins/AntiAdv/config.yml");
		// Writing the file before start leaves only these keys set; the rest come from the bundled
		// defaults.
		Files.createDirectories(config.getParent());
		Files.writeString(config, "mute-time: 0\nreplace:\n  enable: false\n");
		String out = Console.run(dir, "join Alex", "chat Alex visit www.shop.net now", "chat Alex hello");
		assertEquals(2, count(out, "§eAlex §cCHAT§e: §cvisit www.shop.net now"), out);
		assertTrue(out.contains("<Alex> visit www.shop.net now") && out.contains("<Alex> hello"), out);
	}
}

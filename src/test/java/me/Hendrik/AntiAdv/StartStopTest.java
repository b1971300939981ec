/*
 * Checks that enabling the plug-in writes a config holding the default keys, and that stopping
 * writes the logged amount.
 */
package me.Hendrik.AntiAdv;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartStopTest {

	@Test
	void startWritesTheDefaultConfig(@TempDir Path dir) throws Exception {
		Console console = new Console(dir);
		// Waiting for the info reply ensures onEnable has run and written the file before it is
		// read.
		console.typeAndWait("antiadv info", "V 2.2");
		String file = console.file();
		String out = console.stop();
		assertTrue(out.contains("AntiAdv§4]§e Enable!"), out);
		for (String key : new String[] { "mute-time:", "interval:", "Blocked:", "'20': ", "AllowCMD:", "'10': ",
				"message-saved:", "no-permission:", "Command:", "enable: true", "replace-message:" }) {
			assertTrue(file.contains(key), key + " missing in " + file);
		}
	}

	@Test
	void stopWritesAmount(@TempDir Path dir) throws Exception {
		String out = Console.run(dir, "join Alex", "chat Alex see www.one.net");
		// Disable is the last output because run calls onDisable only after input ends.
		assertTrue(out.endsWith("AntiAdv§4]§e Disable!\n"), out);
		assertTrue(Files.readString(dir.resolve("plugins/AntiAdv/config.yml")).contains("amount: 1"));
	}
}

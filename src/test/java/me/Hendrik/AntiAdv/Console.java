package me.Hendrik.AntiAdv;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;

/**
 * Starts the plug-in in the stand-in server, from the class path's plugin.yml, with its working
 * folder in dir, and types console lines into it as a user does.
 */
final class Console {

	final Path config;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private final PipedWriter input = new PipedWriter();
	private final Thread thread;

	Console(Path dir) throws Exception {
		config = dir.resolve("plugins/AntiAdv/config.yml");
		PipedReader reader = new PipedReader(input);
		Server server = new Server(dir.toFile(), new PrintStream(output, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader());
		thread = new Thread(() -> {
			try {
				server.run(new BufferedReader(reader));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		thread.start();
	}

	/** Starts the server in dir, types the lines, ends the input and returns all it printed. */
	static String run(Path dir, String... lines) throws Exception {
		return new Console(dir).stop(lines);
	}

	void type(String... lines) throws Exception {
		for (String line : lines) {
			input.write(line + "\n");
		}
		input.flush();
	}

	/** Types the line and waits until the console has printed expected. */
	void typeAndWait(String line, String expected) throws Exception {
		type(line);
		for (int i = 0; i < 200 && !output().contains(expected); i++) {
			Thread.sleep(50);
		}
	}

	String output() {
		return output.toString(StandardCharsets.UTF_8);
	}

	String file() throws Exception {
		return Files.readString(config);
	}

	/** Types the lines, ends the input, which stops the server, and returns all it printed. */
	String stop(String... lines) throws Exception {
		type(lines);
		input.close();
		thread.join(10000);
		return output();
	}
}

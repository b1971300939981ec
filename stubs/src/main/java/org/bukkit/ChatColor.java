// Stand-in for the Bukkit API: the colours the plug-in uses, printed as § and their code.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GOLD('6'), YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	/** Turns altColorChar followed by a colour or format code into § and that code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
				c[i] = '§';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}

/*
 * Plays the plugin through the stub server twice, feeding scripted joins, clicks and a close on
 * standard input. It compares the captured console output, with the saved Registered list
 * appended, against an expected transcript. firstStart begins with no config, so Zoe also gets the
 * menu and only Ann ends up registered. restartKeepsConfig writes custom messages and a list
 * holding Zoe, so Zoe is not shown the menu and Ann is appended after her. Each play deletes the
 * config afterwards.
 */
package net.Welmetix.DSGVO;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {

	private final File config = new File("target/DSGVO/config.yml");
	private final String zoe = new Player("Zoe").getUniqueId().toString(), ann = new Player("Ann").getUniqueId().toString();

	/** Zoe joins; Ann accepts, rejoins; Bob denies; Cal clicks filler, info, closes. */
	private void play(boolean fresh, String url, String welcome, String kick) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream("join Zoe\njoin Ann\nclick Ann 1\njoin Ann\njoin Bob\nclick Bob 7\njoin Cal\nclick Cal 0\nclick Cal 4\nclose Cal".getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] {"target/classes"});
		System.setOut(console);
		String menu = " sees §b§lDSGVO\n  ItemMeta(displayName=§bHier kannst du die DSGVO lesen:, lore=[§7" + url + "])\n";
		assertEquals("[DSGVO] Gestartet\n" + (fresh ? "Zoe" + menu : "") + "Ann" + menu + "Ann:" + ann + " ist jetzt Registriert!\nAnn is told: " + welcome + "\nBob" + menu + "Bob is kicked: " + kick + "\nCal" + menu + "Cal is kicked: " + kick + "\n" + (fresh ? "[" : "[" + zoe + ", ") + ann + "]",
				out.toString("UTF-8").replaceAll("(?m)^.*null\\)\n", "") + YamlConfiguration.loadConfiguration(config).getStringList("Registered"));
		config.delete();
	}

	@Test
	public void firstStart() throws Exception {
		config.delete();
		play(true, "https://deine-domain.com/", "§aDu bist jetzt registriert!", "Du musst die DSGVO akzeptieren!");
	}

	@Test
	public void restartKeepsConfig() throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), ("URL: u\nKickMessage: k\nNowRegisteredMsg: w\nRegistered: [" + zoe + "]").getBytes());
		play(false, "u", "w", "k");
	}
}

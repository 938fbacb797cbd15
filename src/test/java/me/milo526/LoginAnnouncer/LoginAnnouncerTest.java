/*
 * Runs the plugin inside the stub server on scripted console lines and checks what it prints and
 * what it leaves in config.yml. Each run seeds the file, snapshots it after enabling, then edits
 * it before any console line is read.
 */
package me.milo526.LoginAnnouncer;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class LoginAnnouncerTest {
	static final Path CONFIG = Path.of("plugins/LoginAnnouncer/config.yml");
	static String enabled;
	@Test
	public void enableSavesDefaultsAndDisableSavesEdits() throws Exception {
		run("");
		assertEquals("{vip: V, staff: 'Hi, staff!', normal: Hi!}\n", enabled);
		assertEquals("{vip: W}\n", Files.readString(CONFIG));
	}
	@Test
	public void joinGreetsByPermission() throws Exception {
		// Player b prints nothing, and c still gets V although the file now says W, because the
		// plugin has not reloaded its config.
		assertEquals("[a] Hi, staff!\n[c] V\n[d] Hi!\n", run("join a LoginAnnouncer.staff LoginAnnouncer.override\n"
				+ "join b LoginAnnouncer.override LoginAnnouncer.vip\njoin c LoginAnnouncer.vip\njoin d"));
	}
	@Test
	public void commandReloadsAndShowsMessage() throws Exception {
		assertEquals("Reloaded LoginAnnouncer's Config (Automatically)\nW\n", run("loginannouncer vip"));
	}
	/** Runs the server on lines; config.yml is edited once enabled. */
	static String run(String lines) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "vip: V");
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// The scanner's first read reaches this stream once, after onEnable has run. The sequence
		// then moves on to the scripted lines.
		System.setIn(new SequenceInputStream(new InputStream() {
			public int read() throws IOException {
				enabled = Files.readString(CONFIG);
				Files.writeString(CONFIG, "vip: W");
				return -1;
			}
		}, new ByteArrayInputStream(lines.getBytes())));
		Bukkit.main(null);
		return out.toString();
	}
}

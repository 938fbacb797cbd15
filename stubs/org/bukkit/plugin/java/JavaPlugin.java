// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public File configFile;
	private final Map<String, ?> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
	private Map<String, Object> values;
	public void onEnable() {
	}
	public void onDisable() {
	}
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	public JavaPlugin getConfig() {
		if (values == null) try (Reader in = configFile.exists() ? new FileReader(configFile) : new StringReader("{}")) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}
	public JavaPlugin options() {
		return this;
	}
	public void copyDefaults(boolean value) {
		if (value) defaults.forEach(getConfig().values::putIfAbsent);
	}
	public String getString(String path) {
		// A non-string value fails the cast here, where Bukkit returns its text.
		return (String) getConfig().values.getOrDefault(path, defaults.get(path));
	}
	public void saveConfig() {
		getConfig();
		configFile.getParentFile().mkdirs();
		try (Writer out = new FileWriter(configFile)) {
			new Yaml().dump(values, out);
		} catch (IOException e) {
			// This stub throws on a failed save, where Bukkit logs the failure and returns.
			throw new UncheckedIOException(e);
		}
	}
	public void reloadConfig() {
		values = null;
	}
}

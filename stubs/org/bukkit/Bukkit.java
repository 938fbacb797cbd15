// Stand-in for the server, run on console lines.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final List<Listener> listeners = new ArrayList<>();
	public static Bukkit getServer() {
		return new Bukkit();
	}
	public Bukkit getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public static void main(String[] args) throws Exception {
		listeners.clear();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
		plugin.onEnable();
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			String[] words = console.nextLine().split("\\s+"), rest = Arrays.copyOfRange(words, 1, words.length);
			var command = ((Map<String, ?>) description.get("commands")).keySet().stream()
					.filter(words[0]::equalsIgnoreCase).findAny();
			if (words[0].equals("join") && rest.length > 0) {
				var player = new Player(rest[0], List.of(rest).subList(1, rest.length));
				// Every @EventHandler method on every listener gets this join event, whatever its
				// parameter type. Bukkit instead dispatches by the declared event class.
				for (var listener : listeners)
					for (var method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class))
							method.invoke(listener, (PlayerJoinEvent) () -> player);
			} else if (command.isPresent()) {
				plugin.onCommand(System.out::println, command::get, words[0], rest);
			}
		}
		plugin.onDisable();
	}
}

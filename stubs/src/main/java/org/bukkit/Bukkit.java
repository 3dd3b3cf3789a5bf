package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import lombok.*;

/** Bukkit stand-in: main(plugin jar) plays the server from console lines. */
public class Bukkit {

	@Getter private static PluginManager pluginManager;
	@Getter private static Scheduler scheduler;

	/**
	 * The owner argument is ignored in this stub, unlike Bukkit, which keeps it as the inventory's
	 * holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(title, new ItemStack[size]); }

	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).getAbsoluteFile();
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()});
		Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(jar.getParentFile(), description.get("name")));
		pluginManager = new PluginManager();
		scheduler = new Scheduler();
		plugin.onEnable();
		Map<String, Player> players = new LinkedHashMap<>();
		for (Scanner console = new Scanner(System.in); console.hasNextLine(); scheduler.run(20)) {
			String[] words = console.nextLine().split(" ");
			Player player = players.computeIfAbsent(words[1], Player::new);
			Inventory menu = player.getOpenInventory();
			if (words[0].equals("join")) pluginManager.callEvent(new PlayerJoinEvent(player));
			else if (menu != null && words[0].equals("click")) pluginManager.callEvent(new InventoryClickEvent(menu, player, menu.getItems()[Integer.parseInt(words[2])]));
			else if (menu != null && words[0].equals("close")) player.closeInventory();
		}
	}

	public static class PluginManager {
		private final List<Listener> listeners = new ArrayList<>();

		/**
		 * The plugin argument is ignored in this stub, unlike Bukkit, which ties each listener to
		 * its plugin.
		 */
		public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

		@SneakyThrows
		public void callEvent(Object event) {
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(listener, event);
		}
	}

	public static class Scheduler {
		private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
		private long tick;

		public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) { tasks.put(task, tick + ticks); }

		void run(long ticks) {
			tick += ticks;
			new LinkedHashMap<>(tasks).forEach((task, due) -> { if (due <= tick) { tasks.remove(task); task.run(); } });
		}
	}
}

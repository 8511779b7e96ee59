// Stand-in for the Bukkit API: the server's static entry points, with every player who has joined, by name.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	public static final Map<String, Player> players = new HashMap<>();
	private static PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	public static void reset() {
		players.clear();
		pluginManager = new PluginManager();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * This stub only finds the exact name; Bukkit's getPlayer also matches a name prefix, ignoring
	 * case.
	 */
	public static Player getPlayer(String name) {
		Player p = players.get(name);
		return p != null && p.isOnline() ? p : null;
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(size, title);
	}
}

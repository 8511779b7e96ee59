// Stand-in for the Bukkit API: a player; what is sent to them prints as "[NAME] MESSAGE".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	private final String name;
	private final Collection<String> permissions;
	public boolean online = true;
	public World world = new World("world");
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight;
	public boolean flying;
	public Inventory openInventory;

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOnline() {
		return online;
	}

	public World getWorld() {
		return world;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	/**
	 * There is no check here; Bukkit throws IllegalArgumentException when flying is set true while
	 * flight is not allowed.
	 */
	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		String line = "[" + name + "] opens " + inventory.title + " (" + inventory.size + " slots):";
		for (ItemStack item : inventory.items) {
			line += " " + item.getItemMeta().getDisplayName();
		}
		System.out.println(line);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only the names given on join count; Bukkit also applies op status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}

/*
 * Builds and opens a chest inventory with one player head for each member of isFlying. Each head
 * is named after the player, optionally prefixed with the configured colour.
 */
package ger.kt96.xfly.utils;

import ger.kt96.xfly.main.XFly;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ListGUI {

	/**
	 * Holds only the most recently opened inventory; each call replaces it.
	 */
	private Inventory listGUI;
	
	public Inventory openListGUI(Player p) {
		FileConfiguration cfg = XFly.getInstance().getConfig();
		listGUI = Bukkit.createInventory(null, getInvSize(), Vars.translateConfigString("GUI_Name"));
		for (Player flyer: XFly.getInstance().getIsFlying()) {
            String name;
            if (cfg.getBoolean("ColoredName") == true) {
                name = Vars.translateConfigString("Color") + flyer.getName();
            } else {
                name = flyer.getName();
            }
			listGUI.addItem(new ItemBuilder(Material.PLAYER_HEAD).createPlayerSkull(flyer).setName(name).toItemStack());
		}
		p.openInventory(listGUI);
		return listGUI;
	}
	
	private int getInvSize() {
		int maxSize = 54;
		// Rounds the flyer count up to whole rows of nine and caps it at six rows. For example, 10
		// flyers give (9/9+1)*9 = 18, and 60 flyers give min(54, 63) = 54.
		return Math.min(maxSize, ((XFly.getInstance().getIsFlying().size() - 1) / 9 + 1) * 9);
	}
}

package ger.kt96.xfly.listener;

import ger.kt96.xfly.main.XFly;
import ger.kt96.xfly.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

	public InventoryClick() {
		Bukkit.getPluginManager().registerEvents(this, XFly.getInstance());
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The heads in the fly list can't be taken out of it.
		if (e.getView().getTitle().equals(Vars.translateConfigString("GUI_Name")) == true) {
			e.setCancelled(true);
		}
	}
}

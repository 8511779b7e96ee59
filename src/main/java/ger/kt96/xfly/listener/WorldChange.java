/*
 * Strips plugin-granted flight when a player enters a world named in World_Blacklist. It works
 * with Fly's toggles by clearing the same isFlying set and, when SavePlayer is on, the same
 * players.yml entry.
 */
package ger.kt96.xfly.listener;

import ger.kt96.xfly.main.XFly;
import ger.kt96.xfly.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WorldChange implements Listener {

	public WorldChange() {
		Bukkit.getPluginManager().registerEvents(this, XFly.getInstance());
	}
	
	@EventHandler
	public void onChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		
		// The event fires after the move, so getWorld is the world just entered.
		if (XFly.getInstance().getConfig().getStringList("World_Blacklist")
				.contains(p.getWorld().getName()) == true) {
			// Only players this plugin tracks as flying lose flight, and only in survival; they
			// leave isFlying and players.yml too.
			if (XFly.getInstance().getIsFlying().contains(p) == true) {
				if (p.getGameMode() == GameMode.SURVIVAL) {
					p.setAllowFlight(false);
					p.setFlying(false);
					XFly.getInstance().getIsFlying().remove(p);
					if (XFly.getInstance().getConfig().getBoolean("SavePlayer") == true) {
						XFly.getInstance().getSaveManager().removePlayer(p);
					}
					// The message comes after flight and saved state are cleared, so it goes out
					// only when something changed.
					p.sendMessage(Vars.withOrWithoutPrefix("WorldDisabled"));
				}
			}
		}
	}
}

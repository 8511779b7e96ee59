/*
 * Reacts to players joining and quitting. On join, a player holding the getupdate permission is
 * told when the version UpdateChecker reports differs from this plugin's own. When SavePlayer is
 * on, a survival player who has a players.yml entry gets flight back. On quit, a player leaving
 * isFlying is written to players.yml, which closes the save-and-restore loop.
 */
package ger.kt96.xfly.listener;

import ger.kt96.xfly.main.XFly;
import ger.kt96.xfly.utils.SaveManager;
import ger.kt96.xfly.utils.UpdateChecker;
import ger.kt96.xfly.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit implements Listener {

	private SaveManager saveManager = XFly.getInstance().getSaveManager();
	
	public JoinQuit() {
		Bukkit.getPluginManager().registerEvents(this, XFly.getInstance());
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (p.hasPermission(XFly.getInstance().getConfig().getString("Permissions.getupdate"))) {
			new UpdateChecker(XFly.getInstance(), 64578).getVersion(version -> {
				// The comparison ignores case; any difference counts as an update, including a
				// version older than the running one.
				if (!XFly.getInstance().getDescription().getVersion().equalsIgnoreCase(version)) {
					p.sendMessage(
							Vars.withOrWithoutPrefix("NewUpdate")
							.replaceAll("%oldVersion%", XFly.getInstance().getDescription().getVersion())
							.replaceAll("%newVersion%", version));
				}
			});
		}
		
		if (XFly.getInstance().getConfig().getBoolean("SavePlayer") == true) {
			// A null name means the player has no saved entry. The entry is left in place on join,
			// so flight comes back on every join until something removes it.
			if (saveManager.getPlayerName(p) != null) {
				// Players who already have flight, or who are not in survival, are left as they
				// are.
				if (p.getAllowFlight() == false && p.getGameMode() == GameMode.SURVIVAL) {
					p.setAllowFlight(true);
					p.setFlying(true);
					XFly.getInstance().getIsFlying().add(p);
				}
			}
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// Every player who quits leaves isFlying; only one who was in it is recorded.
		if (XFly.getInstance().getIsFlying().remove(e.getPlayer()) == true
				&& XFly.getInstance().getConfig().getBoolean("SavePlayer") == true) {
			saveManager.savePlayer(e.getPlayer());
		}
	}
}

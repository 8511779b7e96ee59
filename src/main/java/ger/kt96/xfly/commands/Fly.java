/*
 * Handles the fly command: a player in survival toggles flight for themself, or for a named online
 * player, and "list" shows who is flying as a chest GUI or chat lines. Checks run in a fixed
 * order: the sender must be a player, the sender's world must not be blacklisted, then the
 * argument count picks the branch, then permission, then game mode. Each toggle also updates the
 * plugin's shared isFlying set. When SavePlayer is on, turning flight off deletes the player's
 * players.yml entry.
 */
package ger.kt96.xfly.commands;

import ger.kt96.xfly.main.XFly;
import ger.kt96.xfly.utils.ListGUI;
import ger.kt96.xfly.utils.SaveManager;
import ger.kt96.xfly.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Any argument count other than zero or one returns false, which makes Bukkit send the command's
 * usage text.
 */
public class Fly implements CommandExecutor{

	private ListGUI listGUI = new ListGUI();
	/**
	 * Read once at construction, so XFly must already hold its SaveManager when Fly is created.
	 */
	private SaveManager saveManager = XFly.getInstance().getSaveManager();
	
	public Fly() {
		XFly.getInstance().getCommand("fly").setExecutor(this);
		// FlyReload is constructed after Fly and sets its own executor for flyreload, so that one
		// replaces this.
		XFly.getInstance().getCommand("flyreload").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		FileConfiguration cfg = XFly.getInstance().getConfig();
		Player p;
		String gm;
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(Vars.withOrWithoutPrefix("NoPlayer"));
			return true;
		}
		p = (Player) sender;
		
		// The blacklist is checked against the sender's world, so it also blocks "list" and
		// toggling another player.
		if (cfg.getList("World_Blacklist").contains(p.getWorld().getName())) {
			p.sendMessage(Vars.withOrWithoutPrefix("WorldDisabled"));
			return true;
		}
		
		switch (args.length) {
		case 0:
			
			if (p.hasPermission(cfg.getString("Permissions.setownfly"))) {
				if (p.getGameMode() == GameMode.SURVIVAL) {
					// The toggle follows getAllowFlight, not the isFlying set, so flight granted
					// by other means is switched off here too.
					if (p.getAllowFlight() == false) {
						p.setAllowFlight(true);
						p.setFlying(true);
						XFly.getInstance().getIsFlying().add(p);
						p.sendMessage(Vars.withOrWithoutPrefix("ActivateFly"));
					} else {
						p.setAllowFlight(false);
						p.setFlying(false);
						XFly.getInstance().getIsFlying().remove(p);
						p.sendMessage(Vars.withOrWithoutPrefix("DeactivateFly"));
						// Turning flight on writes nothing to players.yml; JoinQuit saves the
						// player when they quit while in isFlying.
						if (cfg.getBoolean("SavePlayer") == true) {
							saveManager.removePlayer(p);
						}
					}
				} else {
					// Capitalises the enum name for the message, e.g. CREATIVE becomes "Creative".
					gm = p.getGameMode().name().substring(0,1).toUpperCase() + p.getGameMode().name().substring(1).toLowerCase();
					p.sendMessage(Vars.withOrWithoutPrefix("InGameMode").replaceAll("%gm%", gm));
					return true;
				}
			} else {
				p.sendMessage(Vars.withOrWithoutPrefix("NoPerm"));
				return true;
			}
			break;
		case 1:
			
			// "list" is matched before any player lookup, so this branch never treats the word as
			// a player name.
			if (args[0].equalsIgnoreCase("list")) {
				if (p.hasPermission(cfg.getString("Permissions.flylist"))) {
					if (XFly.getInstance().getIsFlying().isEmpty() == false) {
						if (cfg.getBoolean("Enable_GUI") == true) {
							listGUI.openListGUI(p);
						} else {
							String flying = "";
							for (Player flyer : XFly.getInstance().getIsFlying()) {
								flying += flyer.getDisplayName() + "\n";
							}
							// Strips the trailing newline; the isEmpty check above guarantees at
							// least one name, e.g. "A\nB\n" becomes "A\nB".
							flying = flying.substring(0, flying.length()-1);
							
							p.sendMessage(Vars.translateConfigString("Messages.FlyList")
									+ "\n \n" + Vars.translateConfigString("Messages.ListPoint") + flying);
						}
					} else {
						p.sendMessage(Vars.withOrWithoutPrefix("NobodyFlying"));
						return true;
					}
				} else {
					p.sendMessage(Vars.withOrWithoutPrefix("NoPerm"));
					return true;
				}
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null && target.isOnline()) {
					// The sender's permission is checked before the target's game mode, so a
					// sender without it learns nothing of the target.
					if (p.hasPermission(cfg.getString("Permissions.setotherfly"))) {
						if (target.getGameMode() == GameMode.SURVIVAL) {
							// Naming yourself toggles your own flight like the no-argument form,
							// but under the setotherfly permission and without the other-player
							// messages.
							if (p == target) {
								if (p.getAllowFlight() == false) {
									p.setAllowFlight(true);
									p.setFlying(true);
									XFly.getInstance().getIsFlying().add(p);
									p.sendMessage(Vars.withOrWithoutPrefix("ActivateFly"));
								} else {
									p.setAllowFlight(false);
									p.setFlying(false);
									XFly.getInstance().getIsFlying().remove(p);
									p.sendMessage(Vars.withOrWithoutPrefix("DeactivateFly"));
									if (cfg.getBoolean("SavePlayer") == true) {
										saveManager.removePlayer(p);
									}
								}
								// Leaves the switch and reaches the final return true, skipping
								// the other-player branch below.
								break;
							}
							
							if (target.getAllowFlight() == false) {
								target.setAllowFlight(true);
								target.setFlying(true);
								XFly.getInstance().getIsFlying().add(target);
								target.sendMessage(Vars.withOrWithoutPrefix("ActivateFly"));
								p.sendMessage(Vars.withOrWithoutPrefix("ActivateOtherFly").replaceAll("%player%", target.getName()));
							} else {
								target.setAllowFlight(false);
								target.setFlying(false);
								target.sendMessage(Vars.withOrWithoutPrefix("DeactivateFly"));
								XFly.getInstance().getIsFlying().remove(target);
								p.sendMessage(Vars.withOrWithoutPrefix("DeactivateOtherFly").replaceAll("%player%", target.getName()));
								if (cfg.getBoolean("SavePlayer") == true) {
									saveManager.removePlayer(target);
								}
							}
						} else {
							// Both the target and the sender are told the target's game mode,
							// formatted the same way as above.
							gm = target.getGameMode().name().substring(0,1).toUpperCase() + target.getGameMode().name().substring(1).toLowerCase();
							target.sendMessage(Vars.withOrWithoutPrefix("InGameMode").replaceAll("%gm%", gm));
							p.sendMessage(Vars.withOrWithoutPrefix("OtherInGameMode").replaceAll("%gm%", gm));
							return true;
						}
					} else {
						p.sendMessage(Vars.withOrWithoutPrefix("NoPerm"));
						return true;
					}
				} else {
					p.sendMessage(Vars.withOrWithoutPrefix("PlayerNotOnline"));
					return true;
				}
			}
			break;
		default:
			return false;
		}
		return true;
	}
}

/*
 * Handles the reload command: with no arguments and the reload permission, it restores a missing
 * config.yml, rereads it and refreshes the cached prefix. With any arguments it replies with a
 * usage message.
 */
package ger.kt96.xfly.commands;

import ger.kt96.xfly.main.XFly;
import ger.kt96.xfly.utils.Vars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FlyReload implements CommandExecutor {

	public FlyReload() {
		XFly.getInstance().getCommand("flyreload").setExecutor(this);
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0) {
			if (sender.hasPermission(XFly.getInstance().getConfig().getString("Permissions.reload"))) {
				XFly.getInstance().saveDefaultConfig();
				XFly.getInstance().reloadConfig();
				// Vars caches the prefix, so it must be rebuilt after reloadConfig or old text
				// would stay.
				Vars.prefix = Vars.translateConfigString("Prefix");
				sender.sendMessage(Vars.withOrWithoutPrefix("Reload"));
			} else {
				sender.sendMessage(Vars.withOrWithoutPrefix("NoPerm"));
				return true;
			}
		} else {
			sender.sendMessage(Vars.withOrWithoutPrefix("CommandUse").replaceAll("%command%", command.getName()));
			return true;
		}
		return true;
	}
}

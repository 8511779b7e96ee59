// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and drives it with the lines of
// standard input that the README lists.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		Bukkit.reset();
		PluginManager events = Bukkit.getPluginManager();
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.onEnable();
		System.out.println("Enabled " + description.getName() + " " + description.getVersion());
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println("[console] " + message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2) {
				continue;
			}
			Player p = Bukkit.players.get(words[1]);
			switch (words[0]) {
			case "join":
				p = new Player(words[1], Arrays.asList(words).subList(2, words.length));
				Bukkit.players.put(words[1], p);
				events.callEvent(new PlayerJoinEvent(p));
				break;
			case "quit":
				events.callEvent(new PlayerQuitEvent(p));
				p.online = false;
				break;
			case "gamemode":
				p.gameMode = GameMode.valueOf(words[2].toUpperCase());
				break;
			case "world":
				p.world = new World(words[2]);
				events.callEvent(new PlayerChangedWorldEvent(p));
				break;
			case "click":
				InventoryClickEvent click = new InventoryClickEvent(new InventoryView(p.openInventory == null ? "" : p.openInventory.title));
				events.callEvent(click);
				System.out.println("[" + p.getName() + "] click " + (click.isCancelled() ? "cancelled" : "allowed"));
				break;
			case "status":
				System.out.println("[" + p.getName() + "] " + p.getGameMode().name().toLowerCase() + " in " + p.getWorld().getName()
						+ ", allowFlight=" + p.getAllowFlight() + ", flying=" + p.flying);
				break;
			default:
				CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
				// Only the exact command name is looked up; Bukkit's dispatcher also accepts the
				// aliases plugin.yml declares.
				PluginCommand command = plugin.getCommand(words[1].substring(1));
				if (!command.getExecutor().onCommand(sender, command, command.getName(), Arrays.copyOfRange(words, 2, words.length))) {
					// Bukkit would send the command's usage text from plugin.yml here; this stub
					// always sends a slash and the command name.
					sender.sendMessage("/" + command.getName());
				}
			}
		}
	}
}

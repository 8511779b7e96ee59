/*
 * Looks up the newest version of a resource away from the server thread and hands it to a
 * callback, which also runs inside that task. getVersion reads the reply's first
 * whitespace-separated token and passes it on. An empty reply never reaches the consumer, and a
 * failed read is only logged.
 */
package ger.kt96.xfly.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private JavaPlugin plugin;
	private int resourceId;
	
	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}
	
	/**
	 * Hands the site's newest version to the consumer; xfly.updateUrl replaces the site's address.
	 */
	public void getVersion(Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			// The resource id is appended to this prefix as is, so with the test's file:target/
			// prefix and id 64578 the reply is read from the file target/64578.
			String site = System.getProperty("xfly.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=");
			try (InputStream inputStream = new URL(site + this.resourceId).openStream();
					Scanner scanner = new Scanner(inputStream)) {
				if (scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			} catch (IOException ex) {
				this.plugin.getLogger().info("Cannot look for updates: " + ex.getMessage());
			}
		});
	}
}

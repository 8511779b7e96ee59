// Stand-in for the Bukkit API: runs a task at once, on the calling thread, so that its result comes in order.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		task.run();
	}
}

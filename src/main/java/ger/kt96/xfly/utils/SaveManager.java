/*
 * Keeps players.yml, which maps each player's UUID under "Players." to their name. Each save or
 * remove writes the file straight away. A write failure is printed and not thrown.
 */
package ger.kt96.xfly.utils;

import ger.kt96.xfly.main.XFly;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SaveManager {

	private File players = new File(XFly.getInstance().getDataFolder(), "players.yml");
	/**
	 * Loaded once when the manager is created; afterwards only this in-memory copy is read.
	 */
	private FileConfiguration playerscfg = YamlConfiguration.loadConfiguration(players);
	
    public File getPlayers() {
        return players;
    }

    public FileConfiguration getPlayerscfg() {
        return playerscfg;
    }

    public void savePlayer(Player p) {
    	this.getPlayerscfg().set("Players." + p.getUniqueId(), p.getName());
    	this.savePlayerConfig();
    }
    
    public void removePlayer(Player p) {
    	// Setting the key to null deletes the entry, so getPlayerName returns null for that player
    	// afterwards.
    	this.getPlayerscfg().set("Players." + p.getUniqueId(), null);
    	this.savePlayerConfig();
    }
    
    public String getPlayerName(Player p) {
    	return this.getPlayerscfg().getString("Players." + p.getUniqueId());
    }
    
    private void savePlayerConfig() {
        try {
        	this.getPlayerscfg().save(players);
        } catch (IOException ex) {
        	ex.printStackTrace();
        }
    }
}

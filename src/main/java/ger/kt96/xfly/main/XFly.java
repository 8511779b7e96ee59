package ger.kt96.xfly.main;

import ger.kt96.xfly.utils.SaveManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class XFly extends JavaPlugin {

	private static XFly instance;
	
	/**
	 * The players that this plugin gave flight, in the order they got it.
	 */
	private List<Player> isFlying = new ArrayList<Player>();
	private SaveManager saveManager;
	
	@Override
	public void onEnable() {
		instance = this;
		this.saveDefaultConfig();
		// One SaveManager, shared by every user.
		saveManager = new SaveManager();
		new Constructor();
	}
	
	public static XFly getInstance() {
		return instance;
	}
	
	public List<Player> getIsFlying() {
		return isFlying;
	}
	
	public SaveManager getSaveManager() {
		return saveManager;
	}
}

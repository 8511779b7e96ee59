package ger.kt96.xfly.utils;

import ger.kt96.xfly.main.XFly;

import org.bukkit.ChatColor;

/**
 * Builds chat text from config strings, turning '&' colour codes into real colours. It adds the
 * cached prefix when PrefixOn is set.
 */
public class Vars {
	
	/**
	 * Computed when the class first loads, so the config must be readable by then; FlyReload
	 * recomputes it after a reload.
	 */
	public static String prefix = Vars.translateConfigString("Prefix");
	
	public static String withOrWithoutPrefix(String configString) {
        // PrefixOn is read again on every call, so a reload changes it without any rebuilt cache.
        if (XFly.getInstance().getConfig().getBoolean("PrefixOn") == true) {
        	String msg = ChatColor.translateAlternateColorCodes('&', 
        			XFly.getInstance().getConfig().getString("Messages." + configString));
        	
        	return prefix + msg;
        }
        
        return ChatColor.translateAlternateColorCodes('&', 
    			XFly.getInstance().getConfig().getString("Messages." + configString));
	}
	
    public static String translateConfigString(String string) {
    	return ChatColor.translateAlternateColorCodes('&', 
    			XFly.getInstance().getConfig().getString(string));
    }
}

/*
 * Builds one ItemStack by chained calls: each setter reads the item's meta, changes it, writes it
 * back and returns this builder. toItemStack hands out that same stack, not a copy.
 */
package ger.kt96.xfly.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

	private ItemStack item;
	
	public ItemBuilder(Material material) {
		item = new ItemStack(material);
	}
	
	public ItemBuilder createPlayerSkull(Player p) {
		// Throws ClassCastException unless the material's meta is a SkullMeta, as a player head's
		// is.
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		meta.setOwningPlayer(p);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder setName(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemStack toItemStack() {
		return item;
	}
}

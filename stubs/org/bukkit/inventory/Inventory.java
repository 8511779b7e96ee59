// Stand-in for the Bukkit API: a chest of a number of slots, with a title.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

	public final int size;
	public final String title;
	public final List<ItemStack> items = new ArrayList<>();

	public Inventory(int size, String title) {
		this.size = size;
		this.title = title;
	}

	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			if (items.size() < size) {
				items.add(item);
			}
		}
	}
}

// Stand-in for the Bukkit API: a player head's meta.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {

	private Player owner;

	public void setOwningPlayer(Player owner) {
		this.owner = owner;
	}
}

/*
 * Registers the listeners first and then the commands. Fly is created before FlyReload, so
 * FlyReload ends up as the executor for flyreload.
 */
package ger.kt96.xfly.main;

import ger.kt96.xfly.commands.Fly;
import ger.kt96.xfly.commands.FlyReload;
import ger.kt96.xfly.listener.InventoryClick;
import ger.kt96.xfly.listener.JoinQuit;
import ger.kt96.xfly.listener.WorldChange;

public class Constructor {

	public Constructor() {
		loadListener();
		loadCommands();
	}
	
	private void loadCommands() {
		new Fly();
		new FlyReload();
	}
	
	private void loadListener() {
		new WorldChange();
		new JoinQuit();
		new InventoryClick();
	}
}

package ger.kt96.xfly.main;

import ger.kt96.xfly.commands.Fly;
import ger.kt96.xfly.commands.FlyReload;
import ger.kt96.xfly.listener.InventoryClick;
import ger.kt96.xfly.listener.JoinQuit;
import ger.kt96.xfly.listener.WorldChange;

public class Constructor {

	public Constructor() {
		// Fly must be built before FlyReload because both set the "flyreload" executor, and the
		// last one set wins.
		loadListener();
		loadCommands();
	}
	
	private void loadCommands() {
		@SuppressWarnings("unused")
		Fly f = new Fly();
		@SuppressWarnings("unused")
		FlyReload fr = new FlyReload();
	}
	
	private void loadListener() {
		@SuppressWarnings("unused")
		WorldChange wc = new WorldChange();
		@SuppressWarnings("unused")
		JoinQuit jq = new JoinQuit();
		@SuppressWarnings("unused")
		InventoryClick ic = new InventoryClick();
	}
}

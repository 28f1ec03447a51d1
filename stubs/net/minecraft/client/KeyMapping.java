// Stand-in for the game's KeyMapping: the key bound to an action.
package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;

public record KeyMapping(int key) {
	public boolean matches(KeyEvent event) {
		return event.key() == key;
	}
}

// Stand-in for the game's key options: the inventory key is E.
package net.minecraft.client;

public class Options {
	public final KeyMapping keyInventory = new KeyMapping(69);
}

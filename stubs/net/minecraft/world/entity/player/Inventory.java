// Stand-in for Minecraft's player Inventory: 0-8 the hotbar, 9-35 the main rows.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
	public Inventory() {
		// Only 36 slots; the game's inventory also counts armour and offhand.
		super(36);
	}

	public int getFreeSlot() {
		for (int i = 0; i < getContainerSize(); i++) {
			if (getItem(i).isEmpty()) return i;
		}
		return -1;
	}
}

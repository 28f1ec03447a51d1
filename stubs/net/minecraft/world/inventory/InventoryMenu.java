// Stand-in for Minecraft's InventoryMenu: the 36 inventory slots, menu index = inventory index.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		// No crafting, armour or offhand slots; the game's slot indices differ.
		for (int i = 0; i < 36; i++) {
			addSlot(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
		}
	}
}

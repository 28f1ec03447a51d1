// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Player {
	private final Level level;
	private final Inventory inventory = new Inventory();
	public final InventoryMenu inventoryMenu;

	public Player(Level level) {
		this.level = level;
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
	}

	public Inventory getInventory() { return inventory; }
	public Level level() { return level; }
	/**
	 * Only records the stack; the game spawns an item entity.
	 */
	public void drop(ItemStack stack, boolean includeThrower) { level.dropped.add(stack); }
	public void addAdditionalSaveData(ValueOutput output) {}
	public void readAdditionalSaveData(ValueInput input) {}
}

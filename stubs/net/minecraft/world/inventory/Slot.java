// Stand-in for Minecraft's Slot: one stack of a container, at x, y in a menu.
package net.minecraft.world.inventory;

import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final SimpleContainer container;
	private final int slot;
	public final int x;
	public final int y;
	public int index;

	public Slot(SimpleContainer container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public int getContainerSlot() { return slot; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	/**
	 * Stores without calling setChanged, which the game's Slot does after each set.
	 */
	public void set(ItemStack stack) { container.setItem(slot, stack); }
	public void setByPlayer(ItemStack stack, ItemStack old) { set(stack); }
	public boolean mayPlace(ItemStack stack) { return true; }
	public int getMaxStackSize() { return 99; }
	public Identifier getNoItemIcon() { return null; }
}

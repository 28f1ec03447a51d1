/*
 * Gives access to per-player trash storage: a container whose slot 0 holds the trash item, and the
 * player's deletion history, which the default methods build on.
 */
package com.milelor.trashslot;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public interface ITrashSlotPlayer {
	SimpleContainer trashslot_getTrashContainer();

	DeletionHistory trashslot_getDeletionHistory();

	default ItemStack trashslot_getTrashItem() {
		return trashslot_getTrashContainer().getItem(0);
	}

	default void trashslot_setTrashItem(ItemStack stack) {
		trashslot_getTrashContainer().setItem(0, stack);
	}
}

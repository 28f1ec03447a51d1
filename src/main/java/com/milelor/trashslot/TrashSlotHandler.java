/*
 * Inventory actions behind the trash feature, each working on the DeletionHistory reached by
 * casting the player to ITrashSlotPlayer. Deletions copy each stack into history with the current
 * game time, then empty the slot. Recovery removes a record and puts its stack back in its
 * original slot if that slot is empty. Otherwise it goes to the first free slot, and if there is
 * none it is dropped into the world.
 */
package com.milelor.trashslot;

import java.util.Optional;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TrashSlotHandler {

	public static void deleteHoveredItem(Player player, int slotIndex) {
		Inventory inventory = player.getInventory();

		// Out-of-range indices from a packet and empty slots do nothing.
		if (slotIndex < 0 || slotIndex >= inventory.getContainerSize()) {
			return;
		}

		ItemStack stack = inventory.getItem(slotIndex);
		if (stack.isEmpty())
			return;

		DeletionHistory history = ((ITrashSlotPlayer) player).trashslot_getDeletionHistory();
		history.addDeletion(stack.copy(), slotIndex, player.level().getGameTime());
		inventory.setItem(slotIndex, ItemStack.EMPTY);
		inventory.setChanged();
	}

	public static void deleteAllOfType(Player player, int slotIndex) {
		Inventory inventory = player.getInventory();

		if (slotIndex < 0 || slotIndex >= inventory.getContainerSize()) {
			return;
		}

		ItemStack reference = inventory.getItem(slotIndex);
		if (reference.isEmpty())
			return;

		Item itemType = reference.getItem();
		DeletionHistory history = ((ITrashSlotPlayer) player).trashslot_getDeletionHistory();
		long time = player.level().getGameTime();

		// Every slot holding the same item is cleared, including the clicked one, whatever its
		// count or components. Each slot gets its own record with the same time stamp, so many
		// matches can push older records out of the capped history.
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			ItemStack stack = inventory.getItem(i);
			if (!stack.isEmpty() && stack.getItem() == itemType) {
				history.addDeletion(stack.copy(), i, time);
				inventory.setItem(i, ItemStack.EMPTY);
			}
		}
		inventory.setChanged();
	}

	/**
	 * 從歷史紀錄還原物品。
	 * 注意：history.recover() 會移除該紀錄，呼叫端不應在呼叫後再次移除。
	 */
	public static boolean recoverItem(Player player, int historyIndex) {
		DeletionHistory history = ((ITrashSlotPlayer) player).trashslot_getDeletionHistory();
		Optional<DeletionRecord> recovered = history.recover(historyIndex);

		if (recovered.isEmpty()) {
			return false;
		}

		DeletionRecord record = recovered.get();
		ItemStack stack = record.stack();
		Inventory inventory = player.getInventory();

		int origSlot = record.originalSlotIndex();
		// Records from the trash slot carry -1, which fails this check and goes straight to the
		// free-slot search.
		if (origSlot >= 0 && origSlot < inventory.getContainerSize()
				&& inventory.getItem(origSlot).isEmpty()) {
			inventory.setItem(origSlot, stack);
			inventory.setChanged();
			return true;
		}

		int emptySlot = inventory.getFreeSlot();
		if (emptySlot != -1) {
			inventory.setItem(emptySlot, stack);
			inventory.setChanged();
			return true;
		}

		// 背包已滿，物品丟到世界上
		player.drop(stack, false);
		return true;
	}

	public static void permanentDelete(Player player, int historyIndex) {
		// history.recover() 從歷史中移除該紀錄
		DeletionHistory history = ((ITrashSlotPlayer) player).trashslot_getDeletionHistory();
		// The removed record is discarded; an out-of-range index leaves the history unchanged.
		history.recover(historyIndex);
	}

	public static void onTrashSlotChanged(Player player, ItemStack oldTrash, ItemStack newTrash) {
		if (oldTrash.isEmpty()) {
			return;
		}

		DeletionHistory history = ((ITrashSlotPlayer) player).trashslot_getDeletionHistory();
		// -1 marks a record with no inventory slot to return to.
		history.addDeletion(oldTrash.copy(), -1, player.level().getGameTime());
	}
}

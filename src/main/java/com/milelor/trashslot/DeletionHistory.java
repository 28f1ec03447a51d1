/*
 * Keeps a player's deleted stacks oldest first, capped at MAX_HISTORY. addDeletion appends a
 * record, then drops the oldest entries past the cap. recover removes a record by position and
 * shifts later entries down. loadFrom refills the list from decoded records, keeping only the
 * first MAX_HISTORY.
 */
package com.milelor.trashslot;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class DeletionHistory {

	public static final Codec<List<DeletionRecord>> CODEC = DeletionRecord.CODEC.listOf();

	private final LinkedList<DeletionRecord> history = new LinkedList<>();

	public void addDeletion(ItemStack stack, int slotIndex, long timestamp) {
		if (stack.isEmpty())
			return;

		history.addLast(new DeletionRecord(stack.copy(), timestamp, slotIndex));

		while (history.size() > TrashSlotConstants.MAX_HISTORY) {
			history.removeFirst();
		}
	}

	public List<DeletionRecord> getHistory() {
		// A read-only live view, so callers see later removals; getRecords gives a detached copy
		// instead.
		return Collections.unmodifiableList(history);
	}

	public List<DeletionRecord> getRecords() {
		return new ArrayList<>(history);
	}

	public Optional<DeletionRecord> recover(int index) {
		if (index >= 0 && index < history.size()) {
			return Optional.of(history.remove(index));
		}
		return Optional.empty();
	}

	public void clear() {
		history.clear();
	}

	public int size() {
		return history.size();
	}

	public void loadFrom(List<DeletionRecord> records) {
		history.clear();
		for (DeletionRecord record : records) {
			if (history.size() >= TrashSlotConstants.MAX_HISTORY) {
				break;
			}
			history.add(record);
		}
	}
}

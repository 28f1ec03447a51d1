// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack, clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private ItemStack carried = ItemStack.EMPTY;

	public Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		carried = stack;
	}

	/** -999 drops the carried stack; on a slot the carried stack and the slot's change places. */
	public void clicked(int slotId, int button, Player player) {
		// The button is ignored: no half-stack or merging here, unlike the game.
		if (slotId == -999) {
			if (!carried.isEmpty()) player.drop(carried, true);
			carried = ItemStack.EMPTY;
			return;
		}
		Slot slot = slots.get(slotId);
		ItemStack old = slot.getItem();
		if (carried.isEmpty()) {
			slot.set(ItemStack.EMPTY);
		} else if (slot.mayPlace(carried)) {
			slot.setByPlayer(carried, old);
		} else {
			return;
		}
		carried = old;
	}
}

package com.milelor.trashslot;

import java.util.List;
import java.util.stream.IntStream;

import launch.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Plays the game through its screens; apart from the test classes so that no game class loads before boot. */
final class Play {
	// The inventory frame's corner on the 400x300 screen.
	static final int LEFT = 112;
	static final int TOP = 67;

	static void give(int slot, String item, int count) {
		Game.give(slot, new ItemStack(Item.byId(item), count));
	}

	static void openInventory() {
		Minecraft.getInstance().setScreen(new InventoryScreen(Game.client));
	}

	static List<String> frame(int mouseX, int mouseY) {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		Minecraft.getInstance().screen.extractRenderState(graphics, mouseX, mouseY, 0);
		return graphics.lines;
	}

	static void click(int x, int y) {
		Minecraft.getInstance().screen.mouseClicked(new MouseButtonEvent(x, y, 0), false);
	}

	/**
	 * Returns true when the screen takes the key.
	 */
	static boolean key(int key, int modifiers) {
		return Minecraft.getInstance().screen.keyPressed(new KeyEvent(key, 0, modifiers));
	}

	/** Clicks inventory slot 0-35, or deletes its stack with Delete (261) and Shift (1) or not. */
	static void slot(int slot, int deleteModifiers) {
		// Slot 20 is at x = 112 + 9 + 2 * 18 = 157 and y = 67 + 1 + 66 + 2 * 18 = 170; hotbar
		// slots 0-8 sit at y 210.
		int x = LEFT + 9 + slot % 9 * 18;
		int y = TOP + 1 + (slot < 9 ? 142 : 66 + slot / 9 * 18);
		if (deleteModifiers < 0) {
			click(x, y);
		} else {
			// A fresh screen is rendered with the mouse on the slot, so Delete acts on that
			// hovered slot.
			openInventory();
			frame(x, y);
			key(261, deleteModifiers);
		}
	}

	/** The stacks a side holds, as "slot:stack". */
	static List<String> items(Player player) {
		// Empty slots are left out, so an empty inventory gives an empty list.
		return IntStream.range(0, 36).filter(i -> !player.getInventory().getItem(i).isEmpty())
				.mapToObj(i -> i + ":" + player.getInventory().getItem(i)).toList();
	}

	/** A side's history as "slot:stack", oldest first. */
	static List<String> records(Player player) {
		return ((ITrashSlotPlayer) player).trashslot_getDeletionHistory().getRecords().stream()
				.map(record -> record.originalSlotIndex() + ":" + record.stack()).toList();
	}
}

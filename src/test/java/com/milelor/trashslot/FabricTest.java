/*
 * Boots Fabric once in an empty game dir and joins fresh players before each test. Through Play it
 * drives the inventory and recovery screens to check that deletions reach server and client alike
 * and that the recovery screen forgets or gives back records. It also checks that history is
 * capped at 54 and survives a save and rejoin, and that bad payloads change nothing.
 */
package com.milelor.trashslot;

import static com.milelor.trashslot.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.milelor.trashslot.client.RecoveryScreen;
import launch.Game;
import launch.Launch;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FabricTest {
	@BeforeAll
	static void boot() throws Exception {
		System.setProperty("trashslot.gameDir", Files.createTempDirectory("trashslot").toString());
		Launch.boot("fabric");
	}

	@BeforeEach
	void join() throws Exception {
		// A save from an earlier test would otherwise load its history into the new server player.
		Files.deleteIfExists(Launch.gameDir().resolve("playerdata.json"));
		Game.join();
	}

	void assertBothSides(List<String> items, List<String> records) {
		assertEquals(items, items(Game.server));
		assertEquals(items, items(Game.client));
		assertEquals(records, records(Game.server));
		assertEquals(records, records(Game.client));
	}

	@Test
	void startWritesTheDefaultConfigAndServesPayloads() throws Exception {
		// No config existed in the fresh dir, so boot wrote the defaults.
		assertEquals(JsonParser.parseString("{trashSlotX: 131, trashSlotY: 61, enableShiftDelete: true}"),
				JsonParser.parseString(Files.readString(Launch.gameDir().resolve("config/trashslot.json"))));
		give(3, "dirt", 1);
		RecoveryScreen.sendPacket(TrashSlotPayload.Action.DELETE_SINGLE, 3);
		assertEquals(List.of("3:1 dirt"), records(Game.server));
	}

	@Test
	void aStackCarriedOntoTheTrashSlotIsGoneOnBothSides() {
		give(0, "stone", 5);
		openInventory();
		slot(0, -1);
		click(LEFT + 131, TOP + 61);
		assertBothSides(List.of(), List.of("-1:5 stone"));
	}

	@Test
	void deleteDeletesTheHoveredStackAndShiftDeleteEveryStackOfItsItem() {
		give(5, "dirt", 1);
		slot(5, 0);
		assertBothSides(List.of(), List.of("5:1 dirt"));
		give(0, "stone", 1);
		give(1, "dirt", 2);
		give(9, "stone", 3);
		give(20, "stone", 4);
		// Shift-Delete on slot 9's stone deletes slots 0, 9 and 20, recorded in that slot order
		// after the earlier dirt; slot 1's dirt stays.
		slot(9, 1);
		assertBothSides(List.of("1:2 dirt"), List.of("5:1 dirt", "0:1 stone", "9:3 stone", "20:4 stone"));
		assertFalse(key(65, 0));
	}

	@Test
	void recoveryScreenShowsOldestFirstAndForgetsOrGivesBack() {
		give(2, "stone", 1);
		give(3, "dirt", 2);
		give(4, "sand", 3);
		for (int slot = 2; slot <= 4; slot++) slot(slot, 0);
		// The recovery button sits 20 to the right of the default trash slot at LEFT+131, TOP+61.
		click(LEFT + 131 + 20, TOP + 61);
		assertInstanceOf(RecoveryScreen.class, Minecraft.getInstance().screen);
		// The 9x6 grid's first cells start at 120,102 on the centred panel.
		assertTrue(frame(139, 103).containsAll(List.of("item 1 stone at 120,102", "fill 138,102 to 154,118 color 80FFFFFF",
				"item 2 dirt at 138,102", "tooltip 2 dirt at 139,103", "item 3 sand at 156,102")));
		// Delete over the hovered cell 1 forgets the dirt record without giving the stack back.
		assertTrue(key(261, 0));
		assertBothSides(List.of(), List.of("2:1 stone", "4:3 sand"));
		give(4, "gravel", 1);
		// The first click returns the stone to its empty slot 2; sand then moves to cell 0, and
		// since gravel fills its slot 4 it goes to the first free slot, 0.
		click(121, 103);
		click(121, 103);
		assertBothSides(List.of("0:3 sand", "2:1 stone", "4:1 gravel"), List.of());
		key(69, 0);
		assertInstanceOf(InventoryScreen.class, Minecraft.getInstance().screen);
		slot(0, 0);
		for (int slot = 0; slot < 36; slot++) give(slot, "dirt", 1);
		click(LEFT + 131 + 20, TOP + 61);
		// With all 36 slots full, the sand given back is dropped instead.
		click(121, 103);
		assertEquals("[3 sand]", Game.server.level().dropped.toString());
	}

	@Test
	void historyKeepsTheNewest54AndALoadTheFirst54() {
		for (int i = 0; i < 55; i++) {
			give(0, "stone", i + 1);
			slot(0, 0);
		}
		assertEquals(54, records(Game.server).size());
		// The 55th deletion pushed out the oldest record, 1 stone.
		assertEquals("0:2 stone", records(Game.server).get(0));
		DeletionHistory history = ((ITrashSlotPlayer) Game.server).trashslot_getDeletionHistory();
		List<DeletionRecord> loaded = new ArrayList<>(history.getRecords());
		// Loading 55 records keeps the first 54, so the copied newest at the front stays and the
		// last one is cut.
		loaded.add(0, loaded.get(53));
		history.loadFrom(loaded);
		assertEquals(loaded.subList(0, 54), history.getRecords());
	}

	@Test
	void historyAndTrashItemComeBackAfterASaveAndANewJoin() throws Exception {
		Game.save();
		// With no history and no trash item, the save is an empty object.
		assertEquals("{}", Files.readString(Launch.gameDir().resolve("playerdata.json")));
		give(1, "stone", 3);
		slot(1, 0);
		Game.server.level().gameTime = 7;
		give(2, "dirt", 1);
		slot(2, 0);
		give(0, "sand", 4);
		((ITrashSlotPlayer) Game.server).trashslot_setTrashItem(Game.server.getInventory().getItem(0));
		Game.save();
		// The new server player is read back from playerdata.json, bringing back its history and
		// trash item.
		Game.join();
		assertEquals(List.of("1:3 stone", "2:1 dirt"), records(Game.server));
		assertEquals("4 sand", ((ITrashSlotPlayer) Game.server).trashslot_getTrashItem().toString());
	}

	@Test
	void outOfRangeIndicesChangeNothingAndABadActionFailsToDecode() {
		give(0, "stone", 1);
		give(1, "dirt", 1);
		slot(1, 0);
		for (TrashSlotPayload.Action action : TrashSlotPayload.Action.values()) {
			for (int index : new int[] {-1, 36}) TrashSlotPayload.handleOnServer(new TrashSlotPayload(action, index), Game.server);
		}
		// Indices -1 and 36, outside the 0-35 inventory, are ignored by every action.
		assertBothSides(List.of("0:1 stone"), List.of("1:1 dirt"));
		// A leading byte of 4 makes the decode throw instead of yielding a payload.
		assertThrows(IndexOutOfBoundsException.class, () -> TrashSlotPayload.STREAM_CODEC.decode(Unpooled.buffer().writeByte(4).writeByte(0)));
	}
}

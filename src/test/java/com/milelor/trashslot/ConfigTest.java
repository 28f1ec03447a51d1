/*
 * Boots Fabric once with a config that moves the trash slot to -40,10 from the frame corner and
 * turns shift-delete off. It then checks through the inventory screen where the slot and button
 * are drawn and hit, that Shift-Delete deletes one stack, and that an empty or unparsable file
 * gives the defaults.
 */
package com.milelor.trashslot;

import static com.milelor.trashslot.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import launch.Game;
import launch.Launch;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
	// The trash slot at 72,77 on the screen, left of the inventory frame; its button at 91,76.
	@BeforeAll
	static void boot() throws Exception {
		Path config = Files.createDirectories(Files.createTempDirectory("trashslot").resolve("config"));
		Files.writeString(config.resolve("trashslot.json"), "{\"trashSlotX\": -40, \"trashSlotY\": 10, \"enableShiftDelete\": false}");
		// Set before boot so the mod reads this file instead of writing defaults; 112-40 and 67+10
		// give the slot's 72,77.
		System.setProperty("trashslot.gameDir", config.getParent().toString());
		Launch.boot("fabric");
	}

	@BeforeEach
	void join() throws Exception {
		Game.join();
	}

	@Test
	void theConfigMovesTheSlotAndButtonAndOnlyOtherOutsideClicksDrop() {
		give(0, "stone", 5);
		give(1, "dirt", 2);
		openInventory();
		assertTrue(frame(0, 0).containsAll(List.of("blit minecraft:textures/gui/container/inventory.png at 71,76 from 7,83 size 18x18",
				"sprite trashslot:container/slot/trash at 72,77 size 16x16", "sprite trashslot:recovery_button at 91,76 size 20x18")));
		slot(0, -1);
		click(72, 77);
		slot(1, -1);
		click(92, 77);
		openInventory();
		// Clicks on the off-frame slot and button kept the carried stacks; one pixel left of the
		// frame corner drops the dirt on both sides.
		click(LEFT - 1, TOP);
		assertEquals("[2 dirt]", Game.server.level().dropped.toString());
		assertEquals("[2 dirt]", Game.client.level().dropped.toString());
		assertEquals(List.of("-1:5 stone"), records(Game.server));
	}

	@Test
	void shiftDeleteDeletesJustTheHoveredStackWhenDisabled() {
		give(2, "stone", 1);
		give(3, "stone", 1);
		// With shift-delete off, Shift-Delete on slot 2 leaves slot 3's stone of the same item.
		slot(2, 1);
		assertEquals(List.of("3:1 stone"), items(Game.server));
	}

	@Test
	void anEmptyOrBrokenFileGivesTheDefaults() throws Exception {
		Path config = Files.createTempDirectory("config");
		for (String text : List.of("", "{broken")) {
			Files.writeString(config.resolve("trashslot.json"), text);
			TrashSlotConfig.load(config);
			TrashSlotConfig defaults = TrashSlotConfig.get();
			assertEquals(List.of(131, 61, true), List.of(defaults.trashSlotX, defaults.trashSlotY, defaults.enableShiftDelete));
		}
		// Restores the boot config, which this class's other tests read through the static
		// TrashSlotConfig.get().
		TrashSlotConfig.load(Launch.gameDir().resolve("config"));
	}
}

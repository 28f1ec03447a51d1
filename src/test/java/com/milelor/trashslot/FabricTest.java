package com.milelor.trashslot;

import static com.milelor.trashslot.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import launch.Game;
import launch.Launch;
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
		slot(9, 1);
		assertBothSides(List.of("1:2 dirt"), List.of("5:1 dirt", "0:1 stone", "9:3 stone", "20:4 stone"));
		assertFalse(key(65, 0));
	}
}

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
}

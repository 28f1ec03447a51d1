/*
 * Boots the NeoForge side, which builds the mod's class on a fresh mod bus and posts the payload
 * registration, then checks that a client DELETE_SINGLE payload for slot 3 reaches the server
 * handler and is recorded.
 */
package com.milelor.trashslot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.List;

import com.milelor.trashslot.client.RecoveryScreen;
import launch.Game;
import launch.Launch;
import org.junit.jupiter.api.Test;

class NeoForgeTest {
	@Test
	void theHandlerRegisteredOnTheModBusReceivesTheClientsPayload() throws Exception {
		System.setProperty("trashslot.gameDir", Files.createTempDirectory("trashslot").toString());
		Launch.boot("neoforge");
		Play.give(3, "dirt", 1);
		RecoveryScreen.sendPacket(TrashSlotPayload.Action.DELETE_SINGLE, 3);
		assertEquals(List.of("3:1 dirt"), Play.records(Game.server));
	}
}

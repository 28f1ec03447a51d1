// Stand-in for NeoForge's IPayloadContext: the sender, and server work run at once.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public record IPayloadContext(Player player) {
	public void enqueueWork(Runnable task) {
		// Runs at once; NeoForge queues it for the main thread.
		task.run();
	}
}

// Stand-in for Minecraft's server: a task handed to the server thread runs at once.
package net.minecraft.server;

public class MinecraftServer {
	public void execute(Runnable task) {
		// Runs at once on the caller; the game queues it for the server thread.
		task.run();
	}
}

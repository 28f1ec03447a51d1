// Stand-in for the game's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Options options = new Options();
	public Player player;
	public Screen screen;
	public ClientPacketListener connection;

	public static Minecraft getInstance() { return INSTANCE; }
	public ClientPacketListener getConnection() { return connection; }

	public void setScreen(Screen screen) {
		this.screen = screen;
		// Size is fixed at 400x300; null throws, unlike the game's setScreen.
		screen.init(this, 400, 300);
	}
}

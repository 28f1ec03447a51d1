// Stand-in for Minecraft's Level: its side, game time and dropped stacks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Level {
	private final boolean clientSide;
	public long gameTime;
	public final List<ItemStack> dropped = new ArrayList<>();

	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
}

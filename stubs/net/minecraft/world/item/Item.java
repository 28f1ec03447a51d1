// Stand-in for Minecraft's Item: one instance per id, so == holds after a load.
package net.minecraft.world.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Item {
	private static final Map<String, Item> ITEMS = new ConcurrentHashMap<>();
	public final String id;

	private Item(String id) { this.id = id; }
	/**
	 * Makes an item for any unknown id; the game's registry has fixed items.
	 */
	public static Item byId(String id) { return ITEMS.computeIfAbsent(id, Item::new); }
	@Override public String toString() { return id; }
}

// Stand-in for Minecraft's ItemStack, saved as {"id", "count"}.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Item.byId("air"), 0);
	public static final Codec<ItemStack> CODEC = new Codec<>(stack -> {
		JsonObject json = new JsonObject();
		json.addProperty("id", stack.item.id);
		json.addProperty("count", stack.count);
		return json;
	}, json -> new ItemStack(Item.byId(json.getAsJsonObject().get("id").getAsString()), json.getAsJsonObject().get("count").getAsInt()));
	/**
	 * Writes the id as text, then the count; the game writes the count first and the item by
	 * registry number.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.STRING_UTF8, stack -> stack.item.id, ByteBufCodecs.VAR_INT, ItemStack::getCount,
			(id, count) -> new ItemStack(Item.byId(id), count));

	private final Item item;
	private final int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() { return count <= 0; }
	public ItemStack copy() { return new ItemStack(item, count); }
	public Item getItem() { return item; }
	public int getCount() { return count; }
	@Override public String toString() { return count + " " + item; }
}

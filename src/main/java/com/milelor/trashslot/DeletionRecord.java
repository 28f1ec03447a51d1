/*
 * An immutable record of one deleted stack, holding the game time it was deleted and the inventory
 * slot it came from (-1 when it came from the trash slot), plus one codec for saving and one for
 * network transfer.
 */
package com.milelor.trashslot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record DeletionRecord(
		ItemStack stack,
		long timestamp,
		int originalSlotIndex
) {
	/**
	 * The saved form uses the keys stack, timestamp and slot, and the slot key maps to
	 * originalSlotIndex.
	 */
	public static final Codec<DeletionRecord> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			ItemStack.CODEC.fieldOf("stack").forGetter(DeletionRecord::stack),
			Codec.LONG.fieldOf("timestamp").forGetter(DeletionRecord::timestamp),
			Codec.INT.fieldOf("slot").forGetter(DeletionRecord::originalSlotIndex)
	).apply(instance, DeletionRecord::new));

	/**
	 * The network form writes the stack, then the timestamp and slot as variable-length numbers,
	 * in that order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, DeletionRecord> STREAM_CODEC = StreamCodec.composite(
			ItemStack.STREAM_CODEC,
			DeletionRecord::stack,
			ByteBufCodecs.VAR_LONG,
			DeletionRecord::timestamp,
			ByteBufCodecs.VAR_INT,
			DeletionRecord::originalSlotIndex,
			DeletionRecord::new
	);
}

/*
 * One client-to-server packet carrying an action and an index, which handleOnServer routes to the
 * matching TrashSlotHandler method. slotIndex is an inventory slot for the two delete actions and
 * a history position for RECOVER and PERMANENT_DELETE.
 */
package com.milelor.trashslot;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public record TrashSlotPayload(Action action, int slotIndex) implements CustomPacketPayload {

	public enum Action {
		DELETE_SINGLE,
		DELETE_ALL,
		RECOVER,
		PERMANENT_DELETE;

		/**
		 * Actions travel as their ordinal, so the order of the constants must be the same on
		 * client and server.
		 */
		public static final StreamCodec<ByteBuf, Action> STREAM_CODEC =
				ByteBufCodecs.VAR_INT.map(i -> values()[i], Enum::ordinal);
	}

	public static final Type<TrashSlotPayload> TYPE =
			new Type<>(Identifier.fromNamespaceAndPath(TrashSlotConstants.MOD_ID, "action"));

	/**
	 * Encodes the action first, then the index as a variable-length int.
	 */
	public static final StreamCodec<ByteBuf, TrashSlotPayload> STREAM_CODEC = StreamCodec.composite(
			Action.STREAM_CODEC,
			TrashSlotPayload::action,
			ByteBufCodecs.VAR_INT,
			TrashSlotPayload::slotIndex,
			TrashSlotPayload::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handleOnServer(TrashSlotPayload payload, Player player) {
		switch (payload.action()) {
			case DELETE_SINGLE -> TrashSlotHandler.deleteHoveredItem(player, payload.slotIndex());
			case DELETE_ALL -> TrashSlotHandler.deleteAllOfType(player, payload.slotIndex());
			case RECOVER -> TrashSlotHandler.recoverItem(player, payload.slotIndex());
			case PERMANENT_DELETE -> TrashSlotHandler.permanentDelete(player, payload.slotIndex());
		}
	}
}

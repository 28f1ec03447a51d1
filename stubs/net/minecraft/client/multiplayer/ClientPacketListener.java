// Stand-in for the game's connection: a payload crosses as bytes to its type's handler, a click is replayed on the
// server's menu, then the server's inventory is synced to the client's.
package net.minecraft.client.multiplayer;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

/**
 * Everything runs in-process here, unlike the game's network connection: a payload is encoded,
 * decoded and passed at once to its registered server handler, or a click is replayed on the
 * server's menu, and then every server slot is copied to the client.
 */
public class ClientPacketListener {
	public static final Map<Identifier, StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload>> CODECS = new HashMap<>();
	public static final Map<Identifier, BiConsumer<CustomPacketPayload, Player>> HANDLERS = new HashMap<>();
	private final Player server;
	private final Player client;

	public ClientPacketListener(Player server, Player client) {
		this.server = server;
		this.client = client;
	}

	@SuppressWarnings("unchecked")
	public void send(Object packet) {
		if (packet instanceof ServerboundCustomPayloadPacket custom) {
			Identifier id = custom.payload().type().id();
			var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) CODECS.get(id);
			if (codec == null || !HANDLERS.containsKey(id)) throw new IllegalStateException("Unregistered payload " + id);
			RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
			codec.encode(buffer, custom.payload());
			HANDLERS.get(id).accept(codec.decode(buffer), server);
		} else if (packet instanceof ServerboundContainerClickPacket click) {
			server.inventoryMenu.clicked(click.slotId(), click.button(), server);
		}
		for (int i = 0; i < server.getInventory().getContainerSize(); i++) {
			client.getInventory().setItem(i, server.getInventory().getItem(i).copy());
		}
	}
}

// Stand-in for Minecraft's RegistryFriendlyByteBuf: a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

/**
 * Carries no registry access, unlike the game's buffer.
 */
public class RegistryFriendlyByteBuf extends WrappedByteBuf {
	public RegistryFriendlyByteBuf(ByteBuf buffer) {
		super(buffer);
	}
}

// Stand-in for Minecraft's ByteBufCodecs: numbers 7 bits a byte, the high bit set while more follow.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufCodecs {
	public static final StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(ByteBufCodecs::writeVarLong, ByteBufCodecs::readVarLong);
	public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(
			(buffer, value) -> writeVarLong(buffer, value & 0xFFFFFFFFL), buffer -> (int) readVarLong(buffer));
	public static final StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, text) -> {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		VAR_INT.encode(buffer, bytes.length);
		buffer.writeBytes(bytes);
	}, buffer -> buffer.readCharSequence(VAR_INT.decode(buffer), StandardCharsets.UTF_8).toString());

	private static void writeVarLong(ByteBuf buffer, long value) {
		for (; (value & ~0x7FL) != 0; value >>>= 7) {
			buffer.writeByte((int) (value & 0x7F) | 0x80);
		}
		buffer.writeByte((int) value);
	}

	/**
	 * Reads with no length limit, unlike the game's VarInt and VarLong readers, which throw past 5
	 * and 10 bytes.
	 */
	private static long readVarLong(ByteBuf buffer) {
		long value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = buffer.readByte();
			value |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	}
}

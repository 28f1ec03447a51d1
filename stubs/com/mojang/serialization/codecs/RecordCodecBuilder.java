// Stand-in for DataFixerUpper's RecordCodecBuilder: a JSON object keyed by the field names.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	void write(JsonObject json, O value) {
		json.add(field.name(), field.codec().encoder().apply(getter.apply(value)));
	}

	F read(JsonElement json) {
		// A missing field hands null to the decoder, which throws, where DataFixerUpper reports a
		// DataResult error.
		return field.codec().decoder().apply(json.getAsJsonObject().get(field.name()));
	}

	public static class Instance<O> {
		public <A, B, C> Group<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new Group<>(a, b, c);
		}
	}

	public record Group<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
			return new Codec<>(value -> {
				JsonObject json = new JsonObject();
				a.write(json, value);
				b.write(json, value);
				c.write(json, value);
				return json;
			}, json -> constructor.apply(a.read(json), b.read(json), c.read(json)));
		}
	}
}

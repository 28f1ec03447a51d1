// Stand-in for DataFixerUpper's Codec: a value to and from its Gson JSON form.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.function.Function;

public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
	/**
	 * Decoding JSON that is not a number throws here, where DataFixerUpper's Codec reports a
	 * DataResult error.
	 */
	public static final Codec<Long> LONG = new Codec<>(JsonPrimitive::new, JsonElement::getAsLong);
	public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);

	public Codec<List<A>> listOf() {
		return new Codec<>(values -> {
			JsonArray array = new JsonArray();
			values.forEach(value -> array.add(encoder.apply(value)));
			return array;
		}, json -> json.getAsJsonArray().asList().stream().map(decoder).toList());
	}

	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}
}

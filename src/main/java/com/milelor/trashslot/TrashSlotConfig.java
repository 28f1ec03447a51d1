/*
 * Holds the trash slot position and the shift-delete switch as one shared instance backed by
 * trashslot.json. load must run before save does anything, because load sets the file path. load
 * replaces the instance with the parsed file, or with defaults when the file is missing, empty or
 * unreadable, and writes the defaults out when no file exists.
 */
package com.milelor.trashslot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class TrashSlotConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static TrashSlotConfig INSTANCE = new TrashSlotConfig();
	private static Path configPath;


	public int trashSlotX = TrashSlotConstants.DEFAULT_SLOT_X;
	public int trashSlotY = TrashSlotConstants.DEFAULT_SLOT_Y;
	public boolean enableShiftDelete = true;

	public static TrashSlotConfig get() {
		return INSTANCE;
	}

	public static void load(Path configDir) {
		configPath = configDir.resolve("trashslot.json");
		if (Files.exists(configPath)) {
			try {
				String json = Files.readString(configPath);
				INSTANCE = GSON.fromJson(json, TrashSlotConfig.class);
				// Gson returns null for empty input, so fall back to defaults rather than leave
				// get() returning null.
				if (INSTANCE == null) {
					INSTANCE = new TrashSlotConfig();
				}
			} catch (IOException | JsonParseException e) {
				TrashSlotConstants.LOGGER.error("Failed to load trashslot config", e);
				INSTANCE = new TrashSlotConfig();
			}
		} else {
			INSTANCE = new TrashSlotConfig();
			save();
		}
	}

	public static void save() {
		if (configPath == null) return;
		try {
			Files.createDirectories(configPath.getParent());
			Files.writeString(configPath, GSON.toJson(INSTANCE));
		} catch (IOException e) {
			TrashSlotConstants.LOGGER.error("Failed to save trashslot config", e);
		}
	}
}

/*
 * Shared mod id, logger and limits.
 */
package com.milelor.trashslot;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class TrashSlotConstants {

	public static final String MOD_ID = "trashslot";
	public static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * 54 fills the recovery screen's 9 by 6 grid exactly.
	 */
	public static final int MAX_HISTORY = 54;

	/**
	 * Default trash slot position in GUI pixels.
	 */
	public static final int DEFAULT_SLOT_X = 131;
	public static final int DEFAULT_SLOT_Y = 61;
}

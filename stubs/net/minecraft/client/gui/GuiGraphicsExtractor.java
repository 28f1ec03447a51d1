// Stand-in for the game's GUI renderer: records each draw call as a line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * Nothing is drawn here: each call only adds a line, dropping pipelines, texture sizes, text
 * colour and shadow, unlike the game's renderer.
 */
public class GuiGraphicsExtractor {
	public final List<String> lines = new ArrayList<>();

	private void add(String format, Object... args) {
		lines.add(String.format(format, args));
	}

	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		add("blit %s at %d,%d from %.0f,%.0f size %dx%d", texture, x, y, u, v, width, height);
	}

	/** A mod's sprite is MISSING when its PNG is not on the class path. */
	public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
		boolean missing = !sprite.namespace().equals("minecraft") && GuiGraphicsExtractor.class.getResource(
				"/assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png") == null;
		add("sprite %s at %d,%d size %dx%d%s", sprite, x, y, width, height, missing ? " MISSING" : "");
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		add("text \"%s\" at %d,%d", text.text(), x, y);
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		add("fill %d,%d to %d,%d color %08X", x1, y1, x2, y2, color);
	}

	public void item(ItemStack stack, int x, int y) {
		add("item %s at %d,%d", stack, x, y);
	}

	public void itemDecorations(Font font, ItemStack stack, int x, int y) {
		add("count %d at %d,%d", stack.getCount(), x, y);
	}

	public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {
		add("tooltip %s at %d,%d", stack, x, y);
	}
}

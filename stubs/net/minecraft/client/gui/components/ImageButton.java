// Stand-in for the game's ImageButton: its focused sprite under the mouse.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;

public class ImageButton extends Button {
	private final WidgetSprites sprites;

	public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, OnPress onPress) {
		super(x, y, width, height, onPress);
		this.sprites = sprites;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		// Only hover picks the focused sprite here; the game's button also weighs keyboard focus.
		graphics.blitSprite(RenderPipelines.GUI_TEXTURED, isMouseOver(mouseX, mouseY) ? sprites.focused() : sprites.enabled(), x, y, width, height);
	}
}

// Stand-in for the game's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class Button {
	final int x;
	final int y;
	final int width;
	final int height;
	private final OnPress onPress;

	protected Button(int x, int y, int width, int height, OnPress onPress) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.onPress = onPress;
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		// Ignores active and visible, which the game's widgets check first.
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void onPress() { onPress.onPress(this); }
	public abstract void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY);

	public interface OnPress {
		void onPress(Button button);
	}
}

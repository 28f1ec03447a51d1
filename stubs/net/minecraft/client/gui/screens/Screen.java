// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	public int width;
	public int height;
	protected Minecraft minecraft;
	protected final Font font = new Font();
	private final List<Button> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		widgets.clear();
		init();
	}

	protected void init() {}

	protected <T extends Button> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (Button widget : widgets) {
			widget.extractRenderState(graphics, mouseX, mouseY);
		}
	}

	public boolean mouseClicked(MouseButtonEvent event, boolean consumed) {
		for (Button widget : widgets) {
			// Presses any widget under the mouse, without the game's active and visible checks.
			if (widget.isMouseOver(event.x(), event.y())) {
				widget.onPress();
				return true;
			}
		}
		return false;
	}

	/**
	 * Always false here; the game's Screen closes on Escape and moves focus with Tab.
	 */
	public boolean keyPressed(KeyEvent event) { return false; }
	public boolean isPauseScreen() { return true; }
}

// Stand-in for the game's container screen: a 176x166 frame, centred; clicks go to both sides' menus.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int leftPos;
	protected int topPos;
	protected Slot hoveredSlot;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
	}

	@Override
	protected void init() {
		// The frame size is fixed at 176x166 here; the game's screen centres on its imageWidth and
		// imageHeight fields.
		leftPos = (width - 176) / 2;
		topPos = (height - 166) / 2;
	}

	protected abstract void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		extractBackground(graphics, mouseX, mouseY, partialTick);
		for (Slot slot : menu.slots) {
			if (slot.hasItem()) {
				graphics.item(slot.getItem(), leftPos + slot.x, topPos + slot.y);
			} else if (slot.getNoItemIcon() != null) {
				graphics.blitSprite(RenderPipelines.GUI_TEXTURED, slot.getNoItemIcon(), leftPos + slot.x, topPos + slot.y, 16, 16);
			}
		}
		// The game also draws slot highlights, tooltips and the carried stack at the cursor; this
		// stub draws none of them.
		hoveredSlot = slotAt(mouseX, mouseY);
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}

	private Slot slotAt(double mouseX, double mouseY) {
		for (Slot slot : menu.slots) {
			double x = mouseX - leftPos - slot.x;
			double y = mouseY - topPos - slot.y;
			if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
		}
		return null;
	}

	protected boolean hasClickedOutside(double mouseX, double mouseY, int left, int top) {
		return mouseX < left || mouseY < top || mouseX >= left + 176 || mouseY >= top + 166;
	}

	/** As in the game, a click outside the frame drops the carried stack (-999) even over a slot. */
	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean consumed) {
		if (super.mouseClicked(event, consumed)) return true;
		Slot slot = slotAt(event.x(), event.y());
		int slotId = hasClickedOutside(event.x(), event.y(), leftPos, topPos) ? -999 : slot != null ? slot.index : -1;
		if (slotId != -1) {
			// Every click is a plain swap here, without the game's shift-click quick move or drag
			// splitting.
			menu.clicked(slotId, event.button(), minecraft.player);
			minecraft.getConnection().send(new ServerboundContainerClickPacket(slotId, event.button()));
		}
		return true;
	}
}

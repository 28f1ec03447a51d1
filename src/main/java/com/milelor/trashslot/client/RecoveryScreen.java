/*
 * Client screen that draws the local player's deletion history on the chest texture as a 9 by 6
 * grid and highlights the hovered record with a tooltip. A left-click recovers a record, and one
 * key deletes it permanently. Each action removes the record from the client's own history, then
 * sends the same index to the server. Both lists therefore shift alike and stay aligned.
 */
package com.milelor.trashslot.client;

import com.milelor.trashslot.DeletionHistory;
import com.milelor.trashslot.DeletionRecord;
import com.milelor.trashslot.ITrashSlotPlayer;
import com.milelor.trashslot.TrashSlotConstants;
import com.milelor.trashslot.TrashSlotPayload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class RecoveryScreen extends Screen {

	private static final int COLS = 9;
	private static final int ROWS = 6;
	/**
	 * Each cell is a 1-pixel border around a 16-pixel item.
	 */
	private static final int SLOT_SIZE = 18;
	private static final int PANEL_WIDTH = 176;
	private static final int PANEL_HEIGHT = 132;
	private static final int GRID_X = 7;
	private static final int GRID_Y = 17;

	private static final int TITLE_COLOR = 0xFF404040;

	private static final Identifier CONTAINER_BG = Identifier.fromNamespaceAndPath(
			"minecraft", "textures/gui/container/generic_54.png"
	);

	private final Player player;
	private int panelX;
	private int panelY;
	/**
	 * Refreshed every frame; keyPressed reads it, so it holds the position from the last render.
	 */
	private int hoveredSlot = -1;

	public RecoveryScreen(Player player) {
		super(Component.literal("Trash"));
		this.player = player;
	}

	@Override
	protected void init() {
		super.init();
		// Centres the panel: on a 427 by 240 screen, panelX is 125 and panelY is 54.
		this.panelX = (this.width - PANEL_WIDTH) / 2;
		this.panelY = (this.height - PANEL_HEIGHT) / 2;
		TrashSlotConstants.LOGGER.debug("[TrashSlot] RecoveryScreen.init() panelX={} panelY={}", panelX, panelY);
	}

	/**
	 * Maps a point to a grid index, or -1 off the grid or on a border. With the panel at (125,54),
	 * x 150 gives relX 18 and inSlotX 0, so -1, while x 151, y 80 gives index 1.
	 */
	private int getSlotAt(double mouseX, double mouseY) {
		int relX = (int) mouseX - panelX - GRID_X;
		int relY = (int) mouseY - panelY - GRID_Y;
		// Needed because integer division truncates toward zero, so relX -5 would otherwise land
		// in column 0.
		if (relX < 0 || relY < 0) return -1;
		int col = relX / SLOT_SIZE;
		int row = relY / SLOT_SIZE;
		if (col < 0 || col >= COLS || row < 0 || row >= ROWS) return -1;
		// 考慮 1px border，只有中間 16x16 區域才算 hover
		int inSlotX = relX % SLOT_SIZE;
		int inSlotY = relY % SLOT_SIZE;
		if (inSlotX < 1 || inSlotX > 16 || inSlotY < 1 || inSlotY > 16) return -1;
		return row * COLS + col;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);

		DeletionHistory history = ((ITrashSlotPlayer) player).trashslot_getDeletionHistory();
		List<DeletionRecord> records = history.getHistory();

		// 繪製背景面板
		// 第一段：標題區域
		graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_BG, panelX, panelY, 0.0F, 0.0F, PANEL_WIDTH, 17, 256, 256);
		// 第二段：6 行 grid（y=17, v=17, height=108）
		graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_BG, panelX, panelY + GRID_Y, 0.0F, 17.0F, PANEL_WIDTH, ROWS * SLOT_SIZE, 256, 256);
		// 第三段：底部邊框（y offset 17+108=125, v=215, height=7）
		graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_BG, panelX, panelY + GRID_Y + ROWS * SLOT_SIZE, 0.0F, 215.0F, PANEL_WIDTH, 7, 256, 256);

		// 標題
		graphics.text(this.font, this.title, panelX + 8, panelY + 6, TITLE_COLOR, false);

		// hover 偵測
		hoveredSlot = getSlotAt(mouseX, mouseY);

		// 繪製每個歷史物品（直接繪製，不用 item slot）
		for (int i = 0; i < records.size(); i++) {
			DeletionRecord record = records.get(i);
			// Record i sits at column i mod 9, row i div 9, so record 10 is at column 1, row 1.
			// The history cap keeps every record inside the grid.
			int col = i % COLS;
			int row = i / COLS;
			// slot origin: grid 起始 + 1px border
			int cellX = panelX + GRID_X + col * SLOT_SIZE;
			int cellY = panelY + GRID_Y + row * SLOT_SIZE;
			int itemX = cellX + 1;
			int itemY = cellY + 1;

			// hover 高亮
			if (i == hoveredSlot) {
				graphics.fill(itemX, itemY, itemX + 16, itemY + 16, 0x80FFFFFF);
			}

			// 直接用 item() 繪製
			graphics.item(record.stack(), itemX, itemY);
			graphics.itemDecorations(this.font, record.stack(), itemX, itemY);
		}

		// tooltip
		if (hoveredSlot >= 0 && hoveredSlot < records.size()) {
			graphics.setTooltipForNextFrame(this.font, records.get(hoveredSlot).stack(), mouseX, mouseY);
		}
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean consumed) {
		// Every click is reported as handled, so the base screen never acts on it.
		if (event.button() == 0) {
			int slot = getSlotAt(event.x(), event.y());
			DeletionHistory history = ((ITrashSlotPlayer) player).trashslot_getDeletionHistory();
			if (slot >= 0 && slot < history.size()) {
				// 先在 client 側移除
				history.recover(slot);
				// 再通知 server
				sendPacket(TrashSlotPayload.Action.RECOVER, slot);
			}
			return true;
		}
		return true;
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		if (this.minecraft != null && this.minecraft.options.keyInventory.matches(event)) {
			this.minecraft.setScreen(new InventoryScreen(this.minecraft.player));
			return true;
		}

		// Acts on the cell hovered at the last render, not the current mouse position.
		if (event.key() == 261 && hoveredSlot >= 0) {
			DeletionHistory history = ((ITrashSlotPlayer) player).trashslot_getDeletionHistory();
			if (hoveredSlot < history.size()) {
				history.recover(hoveredSlot);
				sendPacket(TrashSlotPayload.Action.PERMANENT_DELETE, hoveredSlot);
				return true;
			}
		}

		return super.keyPressed(event);
	}

	public static void sendPacket(TrashSlotPayload.Action action, int slotIndex) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.getConnection() != null) {
			mc.getConnection().send(new ServerboundCustomPayloadPacket(
					new TrashSlotPayload(action, slotIndex)
			));
		}
	}

	@Override
	public boolean isPauseScreen() {
		// Keeps the game running while the screen is open.
		return false;
	}
}

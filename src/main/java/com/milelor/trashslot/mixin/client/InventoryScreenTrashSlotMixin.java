/*
 * Extends the player inventory screen on the client. It draws a slot frame under the trash slot
 * and adds a button beside it that opens RecoveryScreen. It keeps clicks on either area from
 * counting as outside the window and handles the Delete key over inventory slots. Every position
 * is leftPos/topPos plus the configured trash slot offsets, so the frame, hit boxes and button
 * line up only while they share the same arithmetic.
 */
package com.milelor.trashslot.mixin.client;

import com.milelor.trashslot.TrashSlotConfig;
import com.milelor.trashslot.TrashSlotHandler;
import com.milelor.trashslot.TrashSlotPayload;
import com.milelor.trashslot.client.RecoveryScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenTrashSlotMixin extends AbstractContainerScreen<InventoryMenu> {

    /**
     * Never runs, because mixin members are merged into InventoryScreen; the nulls exist only to
     * satisfy the superclass constructor.
     */
    @SuppressWarnings("unused")
    private InventoryScreenTrashSlotMixin() {
        super(null, null, null);
    }

    @Unique
    private static final Identifier INVENTORY_TEXTURE = Identifier.fromNamespaceAndPath(
            "minecraft", "textures/gui/container/inventory.png");

    @Unique
    private static final WidgetSprites RECOVERY_BUTTON_SPRITES = new WidgetSprites(
            Identifier.fromNamespaceAndPath("trashslot", "recovery_button"),
            Identifier.fromNamespaceAndPath("trashslot", "recovery_button_highlighted"));

    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void trashslot$renderBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
        TrashSlotConfig config = TrashSlotConfig.get();
        // Top-left of the 16x16 item area; the 18x18 frame is drawn one pixel up and left of it.
        // For example, leftPos 100 with trashSlotX 77 gives 177, so the frame starts at 176.
        int slotX = leftPos + config.trashSlotX;
        int slotY = topPos + config.trashSlotY;

        // Draw slot background from (7, 83) in inventory.png
        graphics.blit(RenderPipelines.GUI_TEXTURED, INVENTORY_TEXTURE,
                slotX - 1, slotY - 1,
                7.0f, 83.0f,
                18, 18, 256, 256);
    }

    @Override
    protected boolean hasClickedOutside(double mx, double my, int xo, int yo) {
        TrashSlotConfig config = TrashSlotConfig.get();
        int slotX = xo + config.trashSlotX - 1;
        int slotY = yo + config.trashSlotY - 1;
        // Same 18x18 box as the drawn frame; with xo 100 and trashSlotX 77 it covers x 176 through
        // 193.
        if (mx >= slotX && mx < slotX + 18 && my >= slotY && my < slotY + 18) return false;
        // Recovery button area
        int btnX = xo + config.trashSlotX + 19;
        int btnY = yo + config.trashSlotY - 1;
        // A box 20 wide and 18 tall starting 19 right of the slot x, the same rectangle given to
        // the ImageButton in init.
        if (mx >= btnX && mx < btnX + 20 && my >= btnY && my < btnY + 18) return false;
        return super.hasClickedOutside(mx, my, xo, yo);
    }

    /**
     * Delete over a slot of the player's own inventory deletes its stack; Shift+Delete, when enabled, every stack of
     * that item. The client's copy changes first, as in RecoveryScreen, so both histories keep one order.
     */
    @Override
    public boolean keyPressed(KeyEvent event) {
        // 261 is GLFW's Delete key. Only slots whose container is the player Inventory qualify, so
        // the trash slot and crafting slots are ignored.
        if (event.key() == 261 && hoveredSlot != null && hoveredSlot.container instanceof Inventory) {
            // Both the handler and the packet take the index inside the player inventory, not the
            // menu slot number.
            int slot = hoveredSlot.getContainerSlot();
            if (event.hasShiftDown() && TrashSlotConfig.get().enableShiftDelete) {
                TrashSlotHandler.deleteAllOfType(minecraft.player, slot);
                RecoveryScreen.sendPacket(TrashSlotPayload.Action.DELETE_ALL, slot);
            } else {
                TrashSlotHandler.deleteHoveredItem(minecraft.player, slot);
                RecoveryScreen.sendPacket(TrashSlotPayload.Action.DELETE_SINGLE, slot);
            }
            // Consumes the key, so default screen handling never sees it.
            return true;
        }
        return super.keyPressed(event);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void trashslot$addRecoveryButton(CallbackInfo ci) {
        TrashSlotConfig config = TrashSlotConfig.get();
        // Position recovery button to the right of the trash slot
        int btnX = leftPos + config.trashSlotX + 19;
        int btnY = topPos + config.trashSlotY - 1;

        // Added on each init, so resizing the screen recomputes the button position from the new
        // leftPos/topPos.
        addRenderableWidget(new ImageButton(btnX, btnY, 20, 18, RECOVERY_BUTTON_SPRITES, button -> {
            Player player = Minecraft.getInstance().player;
            // Opens nothing if there is no client player.
            if (player != null) {
                Minecraft.getInstance().setScreen(new RecoveryScreen(player));
            }
        }));
    }
}

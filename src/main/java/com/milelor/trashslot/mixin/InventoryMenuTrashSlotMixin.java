/*
 * Appends one extra slot to every player inventory menu once the menu is built. The slot is backed
 * by the player's one-item trash container and placed at the configured coordinates. Any non-empty
 * stack set through this slot goes to TrashSlotHandler, and the slot stores empty in its place.
 * Setting an empty stack passes straight through.
 */
package com.milelor.trashslot.mixin;

import com.milelor.trashslot.ITrashSlotPlayer;
import com.milelor.trashslot.TrashSlotConfig;
import com.milelor.trashslot.TrashSlotHandler;

import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuTrashSlotMixin {

    @Inject(method = "<init>", at = @At("RETURN"))
    private void trashslot$addTrashSlot(Inventory inventory, boolean active, Player player, CallbackInfo ci) {
        InventoryMenu menu = (InventoryMenu) (Object) this;
        SimpleContainer trashContainer = ((ITrashSlotPlayer) player).trashslot_getTrashContainer();
        TrashSlotConfig config = TrashSlotConfig.get();

        // Index 0 is the container's only slot, because PlayerTrashSlotMixin creates it with size
        // 1.
        menu.addSlot(new Slot(trashContainer, 0, config.trashSlotX, config.trashSlotY) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Accepts every stack, so any item can be dropped in.
                return true;
            }

            @Override
            public int getMaxStackSize() {
                return 64;
            }

            @Override
            public Identifier getNoItemIcon() {
                return Identifier.fromNamespaceAndPath("trashslot", "container/slot/trash");
            }

            @Override
            public void set(ItemStack stack) {
                // A non-empty stack is reported to the handler along with ItemStack.EMPTY, and the
                // slot then stores empty rather than the stack.
                if (!stack.isEmpty()) {
                    TrashSlotHandler.onTrashSlotChanged(player, stack, ItemStack.EMPTY);
                    super.set(ItemStack.EMPTY);
                } else {
                    super.set(stack);
                }
            }

            @Override
            public void setByPlayer(ItemStack stack, ItemStack carried) {
                // Same rule for player placement, with the carried stack passed to the superclass
                // unchanged.
                if (!stack.isEmpty()) {
                    TrashSlotHandler.onTrashSlotChanged(player, stack, ItemStack.EMPTY);
                    super.setByPlayer(ItemStack.EMPTY, carried);
                } else {
                    super.setByPlayer(stack, carried);
                }
            }
        });
    }
}

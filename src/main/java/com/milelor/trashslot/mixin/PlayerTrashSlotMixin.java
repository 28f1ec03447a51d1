/*
 * Gives each player a one-slot trash container and a deletion history, both reachable through
 * ITrashSlotPlayer, and stores them with the player's save data. Saving writes each one under its
 * own key only when it is non-empty. Loading runs after vanilla reading and restores whichever
 * keys are present, leaving the current state untouched for any key that is missing.
 */
package com.milelor.trashslot.mixin;

import com.milelor.trashslot.DeletionHistory;
import com.milelor.trashslot.DeletionRecord;
import com.milelor.trashslot.ITrashSlotPlayer;

import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerTrashSlotMixin implements ITrashSlotPlayer {

    @Unique
    private final SimpleContainer trashslot_container = new SimpleContainer(1);

    @Unique
    private final DeletionHistory trashslot_history = new DeletionHistory();

    @Override
    public SimpleContainer trashslot_getTrashContainer() {
        return trashslot_container;
    }

    @Override
    public DeletionHistory trashslot_getDeletionHistory() {
        return trashslot_history;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void trashslot$saveData(ValueOutput output, CallbackInfo ci) {
        ItemStack stack = trashslot_container.getItem(0);
        // An empty slot writes no key, so on load the container keeps its fresh empty state.
        if (!stack.isEmpty()) {
            output.store("trashslot_item", ItemStack.CODEC, stack);
        }
        List<DeletionRecord> records = trashslot_history.getRecords();
        if (!records.isEmpty()) {
            output.store("trashslot_history", DeletionHistory.CODEC, records);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void trashslot$loadData(ValueInput input, CallbackInfo ci) {
        // read yields an empty Optional when the key is absent, so nothing is set.
        input.read("trashslot_item", ItemStack.CODEC).ifPresent(stack -> {
            trashslot_container.setItem(0, stack);
        });
        input.read("trashslot_history", DeletionHistory.CODEC).ifPresent(records -> {
            trashslot_history.loadFrom(records);
        });
    }
}

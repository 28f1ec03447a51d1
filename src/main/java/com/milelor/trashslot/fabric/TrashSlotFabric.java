/*
 * Sets up the mod on Fabric at startup. It loads the config from the loader's config directory and
 * registers the serverbound trash payload with its stream codec. It then installs a global
 * receiver that hands each payload, together with its sending player, to
 * TrashSlotPayload.handleOnServer.
 */
package com.milelor.trashslot.fabric;

import com.milelor.trashslot.TrashSlotConfig;
import com.milelor.trashslot.TrashSlotConstants;
import com.milelor.trashslot.TrashSlotPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

public class TrashSlotFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        TrashSlotConfig.load(FabricLoader.getInstance().getConfigDir());
        PayloadTypeRegistry.serverboundPlay().register(TrashSlotPayload.TYPE, TrashSlotPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TrashSlotPayload.TYPE, (payload, context) -> {
            // Queues the handling as a task on the server's executor instead of doing the work
            // inside the receiver callback.
            context.server().execute(() -> TrashSlotPayload.handleOnServer(payload, context.player()));
        });
        TrashSlotConstants.LOGGER.info("Trash Slot mod loaded! (Fabric)");
    }
}

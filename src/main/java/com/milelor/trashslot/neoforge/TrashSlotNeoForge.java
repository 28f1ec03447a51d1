/*
 * Sets up the mod on NeoForge by loading the shared config from the config directory and
 * subscribing a listener that registers one client-to-server payload. Received payloads are passed
 * to the shared server-side handler on the main game thread.
 */
package com.milelor.trashslot.neoforge;

import com.milelor.trashslot.TrashSlotConfig;
import com.milelor.trashslot.TrashSlotConstants;
import com.milelor.trashslot.TrashSlotPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("trashslot")
public class TrashSlotNeoForge {

    public TrashSlotNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        // Load config
        TrashSlotConfig.load(FMLPaths.CONFIGDIR.get());

        // Register payloads
        modEventBus.addListener(TrashSlotNeoForge::registerPayloads);

        TrashSlotConstants.LOGGER.info("Trash Slot mod loaded! (NeoForge)");
    }

    private static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // Clients and servers must register the "trashslot" channel with the same version string
        // to connect.
        final PayloadRegistrar registrar = event.registrar("trashslot").versioned("1.0");

        // The payload is accepted only from client to server.
        registrar.playToServer(
                TrashSlotPayload.TYPE,
                TrashSlotPayload.STREAM_CODEC,
                TrashSlotNeoForge::handlePayload
        );
    }

    private static void handlePayload(final TrashSlotPayload payload, final IPayloadContext context) {
        // enqueueWork runs the handler on the main game thread rather than the network thread.
        context.enqueueWork(() -> {
            TrashSlotPayload.handleOnServer(payload, context.player());
        });
    }
}

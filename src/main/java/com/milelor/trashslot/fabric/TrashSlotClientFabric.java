/*
 * Fabric client entry point whose initializer performs no setup.
 */
package com.milelor.trashslot.fabric;

import net.fabricmc.api.ClientModInitializer;

public class TrashSlotClientFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}

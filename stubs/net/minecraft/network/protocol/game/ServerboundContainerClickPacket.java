// Stand-in for Minecraft's packet that tells the server of a click in the open menu.
package net.minecraft.network.protocol.game;

/**
 * Only slot and button; the game's packet also carries container id and click type.
 */
public record ServerboundContainerClickPacket(int slotId, int button) {
}

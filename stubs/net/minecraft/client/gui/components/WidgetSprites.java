// Stand-in for the game's WidgetSprites.
package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

/**
 * Holds only two sprites; the game's record also has disabled ones.
 */
public record WidgetSprites(Identifier enabled, Identifier focused) {
}

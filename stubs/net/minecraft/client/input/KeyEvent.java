// Stand-in for the game's KeyEvent: a key with its modifier bits, Shift being bit 1.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
	public boolean hasShiftDown() {
		return (modifiers & 1) != 0;
	}
}

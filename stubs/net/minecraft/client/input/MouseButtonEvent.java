// Stand-in for the game's MouseButtonEvent: a button pressed at x, y.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}

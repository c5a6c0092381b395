// Stand-in for the game's mouse button event: where, and which button (0 is left).
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}

// Stand-in for the game's key event: the key code alone.
package net.minecraft.client.input;

/**
 * Holds no scancode or modifiers, unlike the game's event.
 */
public record KeyEvent(int key) {
}

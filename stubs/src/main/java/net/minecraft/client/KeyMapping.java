// Stand-in for the game's key mapping: keyboard keys only, counting presses until they are consumed.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final int key;
    private int clicks;

    /**
     * The name and category are ignored here; the game keeps them for its controls list.
     */
    public KeyMapping(String name, int key, Category category) {
        this.key = key;
        ALL.add(this);
    }

    /** A key press that no screen took. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key == key) {
                mapping.clicks++;
            }
        }
    }

    public boolean consumeClick() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    public boolean matches(KeyEvent event) {
        return event.key() == key;
    }

    public boolean matchesMouse(MouseButtonEvent event) {
        // Mappings here are bound to keyboard keys, never to a mouse button.
        return false;
    }

    public record Category(String id) {
        public static final Category MISC = new Category("misc");
    }
}

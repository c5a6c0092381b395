// Stand-in for Fabric API's key binding helper; the game already knows each mapping it made.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    /**
     * Returns the mapping as given and registers nothing, unlike Fabric API.
     */
    public static KeyMapping registerKeyBinding(KeyMapping mapping) {
        return mapping;
    }
}

package de.lannetor;

import de.lannetor.config.GMenuConfig;
import de.lannetor.integration.Integration;
import de.lannetor.integration.NemoInventoryIntegration;
import de.lannetor.ui.GMenuScreen;

import java.util.Map;

import net.minecraft.client.KeyMapping;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

import org.lwjgl.glfw.GLFW;

/**
 * The loader's client entrypoint: loads the settings, registers the integrations by tile id and
 * the key that opens the menu.
 */
public final class GMenuClient implements ClientModInitializer {
    /**
     * Loaded once at start; the file is not read again until the next start.
     */
    public static GMenuConfig config;
    /** Tile id to integration; a tile without one is the settings tile. */
    public static Map<String, Integration> integrations;
    public static KeyMapping menuKey;

    @Override
    public void onInitializeClient() {
        config = GMenuConfig.load();
        // Ids match GMenuConfig.TILES; "settings" has no entry here, which is what makes it the
        // settings tile.
        integrations = Map.of("inventory", new NemoInventoryIntegration());
        // The default key is G, GLFW code 71, the "key 71" the tests send.
        menuKey = KeyBindingHelper.registerKeyBinding(new KeyMapping("key.gmenu.open", GLFW.GLFW_KEY_G, KeyMapping.Category.MISC));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Every press since the last tick opens the menu; the open menu takes G itself.
            while (menuKey.consumeClick()) {
                client.gui.setScreen(new GMenuScreen());
            }
        });
    }
}

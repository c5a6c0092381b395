/*
 * Edits the boolean options read from the Nemo inventory integration. The constructor reads the
 * values and may throw, so the caller must handle that failure before the screen exists. Toggles
 * change only the in-memory JSON. Save writes the JSON through the integration and returns to the
 * parent, while Cancel returns without writing. A failed save logs the error and shows a message,
 * and the screen stays open.
 */
package de.lannetor.ui;

import com.google.gson.JsonObject;

import de.lannetor.integration.NemoInventoryIntegration;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.slf4j.LoggerFactory;

public final class NemoOptionsScreen extends MenuScreen {
    private final NemoInventoryIntegration integration;
    private final JsonObject values;
    private boolean failed;
    private int top;

    public NemoOptionsScreen(Screen parent, NemoInventoryIntegration integration) throws Exception {
        super(Component.translatable("gmenu.nemo.title"), parent);
        this.integration = integration;
        values = integration.read();
    }

    @Override
    protected void init() {
        int panelWidth = Math.min(360, width - 24);
        int left = (width - panelWidth) / 2;
        // Centres the 144-pixel block of controls and keeps at least 35 pixels above it for the
        // heading.
        top = Math.max(35, (height - 144) / 2);
        for (int i = 0; i < NemoInventoryIntegration.OPTIONS.size(); i++) {
            String id = NemoInventoryIntegration.OPTIONS.get(i);
            // Each listed option must be present in values as a boolean, or reading it here
            // throws.
            addRenderableWidget(MenuButton.create(GMenuSettingsScreen.label("gmenu.nemo." + id, values.get(id).getAsBoolean()), button -> {
                values.addProperty(id, !values.get(id).getAsBoolean());
                button.setMessage(GMenuSettingsScreen.label("gmenu.nemo." + id, values.get(id).getAsBoolean()));
            }).bounds(left, top + i * 24, panelWidth, 20).build());
        }
        addRenderableWidget(MenuButton.create(Component.translatable("gui.cancel"),
            button -> onClose()).bounds(left, top + 124, (panelWidth - 8) / 2, 20).build());
        addRenderableWidget(MenuButton.create(Component.translatable("gmenu.save"), button -> {
            try {
                integration.save(values);
                onClose();
            } catch (Exception | LinkageError ex) {
                // The flag is never cleared, so the message stays until the screen closes.
                failed = true;
                LoggerFactory.getLogger("gmenu/inventory").error("Cannot save Nemo's settings", ex);
            }
        }).bounds(left + (panelWidth + 8) / 2, top + 124, (panelWidth - 8) / 2, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial) {
        int panelWidth = Math.min(360, width - 24);
        // The panel spans from 31 pixels above top to 154 pixels below it, 10 pixels past the
        // bottom buttons.
        MenuTheme.panel(graphics, (width - panelWidth) / 2 - 7, top - 31,
            panelWidth + 14, 185);
        heading(graphics, top - 22);
        super.extractRenderState(graphics, mouseX, mouseY, partial);
        if (failed) {
            graphics.centeredText(font, Component.translatable("gmenu.save_failed"),
                width / 2, height - 15, 0xFFFFB4A8);
        }
    }
}

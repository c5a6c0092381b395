/*
 * Settings screen with one on/off toggle per configured tile, toggles for showing unavailable
 * tiles and for animations, a dimming slider, a reset button and a done button. Every change goes
 * straight into the config object and is saved at once through persist, which records whether the
 * last save failed. Closing saves again and returns to the parent only if that save succeeded;
 * otherwise the failure line stays on screen. init stores top, and the render method reuses it
 * together with a panel width and row height it computes again.
 */
package de.lannetor.ui;

import de.lannetor.GMenuClient;
import de.lannetor.config.GMenuConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class GMenuSettingsScreen extends MenuScreen {
    /**
     * Reflects only the most recent save attempt, so a later successful save clears it.
     */
    private boolean saveFailed;

    public GMenuSettingsScreen(Screen parent) {
        super(Component.translatable("gmenu.settings.title"), parent);
    }

    /**
     * Set by init and read when drawing the panel, so the panel lines up with the widgets.
     */
    private int top;

    @Override
    protected void init() {
        int panelWidth = Math.min(440, width - 24);
        int gap = 8;
        int columnWidth = (panelWidth - gap) / 2;
        int left = (width - panelWidth) / 2;
        // Row pitch is clamped to 20–24 pixels. At 854×480 the panel is 440 wide, each column is
        // 216, left is 207, row is min(24, max(20, 422/7)) = 24 and top is max(30, (480 − 168)/2)
        // = 156.
        int row = Math.min(24, Math.max(20, (height - 58) / 7));
        top = Math.max(30, (height - row * 7) / 2);
        for (int index = 0; index < GMenuConfig.TILES.size(); index++) {
            String id = GMenuConfig.TILES.get(index);
            // Toggles fill two columns, with index/2 choosing the row; at 854×480, tile 3 lands at
            // x 207 + 224 = 431 and y 156 + 24 = 180. The label is read again after the flip so it
            // shows the new state.
            addRenderableWidget(MenuButton.create(tileLabel(id), button -> {
                GMenuClient.config.setVisible(id, !GMenuClient.config.visible(id));
                button.setMessage(tileLabel(id));
                persist();
            }).bounds(left + (index % 2) * (columnWidth + gap), top + (index / 2) * row, columnWidth, 20).build());
        }
        // The remaining controls sit at the fixed rows 4, 5 and 6 below the tile toggles.
        addRenderableWidget(MenuButton.create(label("gmenu.settings.unavailable", GMenuClient.config.showUnavailable), button -> {
            GMenuClient.config.showUnavailable = !GMenuClient.config.showUnavailable;
            button.setMessage(label("gmenu.settings.unavailable", GMenuClient.config.showUnavailable));
            persist();
        }).bounds(left, top + row * 4, columnWidth, 20).build());
        addRenderableWidget(MenuButton.create(label("gmenu.settings.animations", GMenuClient.config.animations), button -> {
            GMenuClient.config.animations = !GMenuClient.config.animations;
            button.setMessage(label("gmenu.settings.animations", GMenuClient.config.animations));
            persist();
        }).bounds(left + columnWidth + gap, top + row * 4, columnWidth, 20).build());
        addRenderableWidget(new AbstractSliderButton(
            left,
            top + row * 5,
            panelWidth,
            20,
            Component.empty(),
            GMenuClient.config.backgroundIntensity
        ) {
            {
                // The constructor receives an empty message, so the label is filled in once here
                // from the starting value.
                updateMessage();
            }

            @Override
            protected void updateMessage() {
                // The slider value runs from 0 to 1 and is shown as a rounded percentage, so 0.456
                // reads as 46.
                setMessage(Component.translatable(
                    "gmenu.settings.dimming",
                    Math.round(value * 100.0D)
                ));
            }

            @Override
            protected void applyValue() {
                // Each slider move saves immediately.
                GMenuClient.config.backgroundIntensity = value;
                persist();
            }

            @Override
            public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial) {
                MenuTheme.surface(
                    graphics,
                    getX(),
                    getY(),
                    getWidth(),
                    getHeight(),
                    0xFF363B32,
                    isHoveredOrFocused() ? MenuTheme.ACCENT : 0xFF69715D
                );
                // The track is inset 8 pixels on each side; a 440-wide slider gets a 424-pixel
                // track, and a value of 0.5 fills 212 pixels of it.
                int trackWidth = getWidth() - 16;
                graphics.fill(getX() + 8, getBottom() - 4, getX() + 8 + trackWidth,
                    getBottom() - 3, 0xFF252B22);
                graphics.fill(getX() + 8, getBottom() - 4,
                    getX() + 8 + (int) (trackWidth * value), getBottom() - 3,
                    MenuTheme.ACCENT);
                MenuTheme.centered(graphics, GMenuSettingsScreen.this.minecraft.font, getMessage().getString(),
                    getX() + getWidth() / 2, getY() + 4, getWidth() - 16, MenuTheme.TEXT);
            }
        });
        // rebuildWidgets recreates every control so the labels and the slider pick up the reset
        // values.
        addRenderableWidget(MenuButton.create(Component.translatable("gmenu.settings.reset"), button -> {
            GMenuClient.config.reset();
            persist();
            rebuildWidgets();
        }).bounds(left, top + row * 6, columnWidth, 20).build());
        addRenderableWidget(MenuButton.create(Component.translatable("gui.done"), button -> onClose())
            .bounds(left + columnWidth + gap, top + row * 6, columnWidth, 20).build());
    }

    /**
     * Also used by the Nemo options screen to build a "name: on/off" label.
     */
    static Component label(String key, boolean value) {
        return Component.translatable(key)
            .append(": ")
            .append(Component.translatable(value ? "gmenu.on" : "gmenu.off"));
    }

    private static Component tileLabel(String id) {
        return Component.translatable("gmenu.settings.tile", Component.translatable("gmenu.tile." + id))
            .append(": ")
            .append(Component.translatable(GMenuClient.config.visible(id) ? "gmenu.on" : "gmenu.off"));
    }

    private void persist() {
        // save reports success as a boolean; a false result keeps the screen open on close and
        // shows the warning.
        saveFailed = !GMenuClient.config.save();
    }

    @Override
    public void onClose() {
        // Saves once more before leaving; if that fails, the screen stays open so the failure
        // message remains visible.
        persist();
        if (!saveFailed) {
            super.onClose();
        }
    }

    @Override
    public void removed() {
        // Runs whenever the screen is replaced, including after a successful onClose, so a normal
        // exit saves twice.
        persist();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial) {
        // These formulas must match init. The panel runs from 31 pixels above the first row to 10
        // pixels below the last row, which starts at top + row × 6 and is 20 tall.
        int panelWidth = Math.min(440, width - 24);
        int row = Math.min(24, Math.max(20, (height - 58) / 7));
        MenuTheme.panel(graphics, (width - panelWidth) / 2 - 7,
            top - 31, panelWidth + 14, row * 6 + 61);
        heading(graphics, top - 22);
        super.extractRenderState(graphics, mouseX, mouseY, partial);
        if (saveFailed) {
            graphics.centeredText(font, Component.translatable("gmenu.save_failed"),
                width / 2, height - 12, 0xFFFFB4A8);
        }
    }
}

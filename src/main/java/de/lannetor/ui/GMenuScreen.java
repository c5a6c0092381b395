/*
 * Builds the main menu: a four-column grid of tiles over a textured frame, plus a close button.
 * There is one tile for each configured id that the config marks visible. A tile's action opens
 * the settings screen when no integration is registered for its id, or runs the integration
 * otherwise, and then refreshes every tile. refresh runs on every tick and pulls status, problem
 * and availability from the integrations, so tiles change state while the screen is open. The
 * screen has no parent, so closing it leaves the menu entirely, and the menu key closes it from
 * the keyboard or the mouse.
 */
package de.lannetor.ui;

import de.lannetor.GMenuClient;
import de.lannetor.config.GMenuConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public final class GMenuScreen extends MenuScreen {
    /**
     * Keyed by tile id in insertion order. It is cleared at the start of each init because init
     * runs again on every resize.
     */
    private final Map<String, Tile> tiles = new LinkedHashMap<>();
    private GridLayout layout;

    public GMenuScreen() {
        super(Component.literal("G Menu"), null);
    }

    @Override
    protected void init() {
        tiles.clear();
        layout = GridLayout.fit(width, height);
        // A tile's slot comes from its position in the full configured list, not from how many
        // tiles were shown, so a hidden tile leaves its slot empty.
        for (int index = 0; index < GMenuConfig.TILES.size(); index++) {
            String id = GMenuConfig.TILES.get(index);
            if (!GMenuClient.config.visible(id)) {
                continue;
            }
            var entry = GMenuClient.integrations.get(id);
            // Unavailable integrations are left out entirely unless the config asks to show them;
            // ids without an integration always pass this check.
            if (entry != null && !entry.available() && !GMenuClient.config.showUnavailable) {
                continue;
            }
            var tile = new Tile(index, id, layout, () -> {
                if (entry == null) {
                    minecraft.gui.setScreen(new GMenuSettingsScreen(this));
                } else {
                    entry.execute(minecraft, this);
                }
                refresh();
            });
            tiles.put(id, tile);
            addRenderableWidget(tile);
        }
        // The close button's bounds are texture pixels of the frame image mapped through the grid
        // scale, so it sits on the same spot of the artwork at any size.
        addRenderableWidget(new Button(
            PixelArt.atX(layout, 452),
            PixelArt.atY(layout, 881),
            Math.round(574.0F * PixelArt.scale(layout)),
            Math.round(91.0F * PixelArt.scale(layout)),
            Component.translatable("gmenu.close"),
            button -> onClose(),
            Button.DEFAULT_NARRATION
        ) {
            @Override
            protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial) {
                if (isHoveredOrFocused()) {
                    graphics.outline(getX(), getY(), getWidth(), getHeight(), MenuTheme.ACCENT);
                }
                extractDefaultLabel(graphics.textRenderer());
            }
        });
        refresh();
    }

    private void refresh() {
        tiles.forEach((id, tile) -> {
            var entry = GMenuClient.integrations.get(id);
            String status = entry == null ? "" : entry.status();
            tile.state(entry == null ? "" : entry.problem(minecraft), status);
            // A tile that was added while available is hidden here if it later becomes unavailable
            // and showUnavailable is off.
            tile.visible = entry == null || GMenuClient.config.showUnavailable || entry.available();
        });
    }

    @Override
    public void tick() {
        refresh();
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (GMenuClient.menuKey.matches(event)) {
            onClose();
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (GMenuClient.menuKey.matchesMouse(event)) {
            onClose();
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial) {
        PixelArt.frame(graphics, layout);
        graphics.pose().pushMatrix();
        graphics.pose().translate(width / 2.0F, PixelArt.atY(layout, 87));
        // Scale the title with the menu, never below 1:1.
        float titleScale = Math.max(1.0F, PixelArt.scale(layout) * 8.0F);
        graphics.pose().scale(titleScale, titleScale);
        // Centres the whole title, then draws the two parts separately so the G gets its own
        // colour. With 114-pixel tiles the title scale is 114/300 × 8 = 3.04.
        int baseX = -font.width("G Menu") / 2;
        graphics.text(font, "G", baseX, 0, 0xFF7DC44C, true);
        graphics.text(font, " Menu", baseX + font.width("G"), 0, 0xFFECECE8, true);
        graphics.pose().popMatrix();
        super.extractRenderState(graphics, mouseX, mouseY, partial);
    }

}

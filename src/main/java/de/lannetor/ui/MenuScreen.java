/*
 * Common base for the menu screens. They do not pause the game, closing returns to the given
 * parent (a null parent closes the screen outright), and the background is a dark gradient whose
 * opacity follows the configured intensity.
 */
package de.lannetor.ui;

import de.lannetor.GMenuClient;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

abstract class MenuScreen extends Screen {
    protected final Screen parent;

    protected MenuScreen(Component title, Screen parent) {
        super(title);
        this.parent = parent;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial) {
        // An intensity of 1.0 gives a bottom alpha of 220 and a top alpha of 165; 0.5 gives 110
        // and 82.
        int alpha = (int) Math.round(GMenuClient.config.backgroundIntensity * 220.0D);
        graphics.fillGradient(0, 0, width, height,
            alpha * 3 / 4 << 24 | 0x101222, alpha << 24 | 0x070B12);
    }

    protected void heading(GuiGraphicsExtractor graphics, int y) {
        graphics.centeredText(font, title, width / 2, y, 0xFFF3F6FF);
    }
}

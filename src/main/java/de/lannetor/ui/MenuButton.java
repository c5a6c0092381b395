/*
 * A button that draws its own surface, with colours that ease between an idle shade and a hover
 * shade. It is built through a small builder that takes the title, the action and then the bounds.
 */
package de.lannetor.ui;

import de.lannetor.GMenuClient;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

final class MenuButton extends Button {
    private float hover;
    private long previous = System.nanoTime();

    private MenuButton(int x, int y, int width, int height, Component title, OnPress action) {
        super(x, y, width, height, title, action, DEFAULT_NARRATION);
    }

    static Builder create(Component title, OnPress action) {
        return new Builder(title, action);
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partial) {
        long now = System.nanoTime();
        // Frame time in seconds, capped at 0.1 so a stall does not make the fade jump.
        float delta = Math.min(0.1F, (now - previous) / 1_000_000_000.0F);
        previous = now;
        // Disabled buttons never take the hover shade.
        float target = isHoveredOrFocused() && active ? 1.0F : 0.0F;
        // Eases exponentially toward the target: at 60 frames per second each frame closes 1 −
        // e^(−16/60) ≈ 23% of the remaining gap. With animations off the shade snaps to the
        // target.
        hover = GMenuClient.config.animations
            ? hover + (target - hover) * (1.0F - (float) Math.exp(-16.0F * delta))
            : target;
        MenuTheme.surface(graphics, getX(), getY(), width, height,
            MenuTheme.mix(0xFF50534A, 0xFF606C4E, hover),
            isFocused() ? MenuTheme.ACCENT : MenuTheme.mix(0xFF73786B, 0xFF97B86C, hover));
        extractDefaultLabel(graphics.textRenderer());
    }

    static final class Builder {
        private final Component title;
        private final OnPress action;
        /**
         * Bounds stay 0 unless bounds is called before build.
         */
        private int x;
        private int y;
        private int width;
        private int height;

        Builder(Component title, OnPress action) {
            this.title = title;
            this.action = action;
        }

        Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        MenuButton build() {
            return new MenuButton(x, y, width, height, title, action);
        }
    }
}

// Stand-in for the game's slider: a value from 0 to 1 that a click sets from where it lands.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    /**
     * Only a click sets the value here; the game's slider also follows drags and arrow keys.
     */
    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        // The track runs from 4 pixels inside the left edge to 4 inside the right.
        value = Math.max(0.0D, Math.min(1.0D, (event.x() - (getX() + 4)) / (width - 8)));
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        defaultButtonNarrationText(output);
    }
}

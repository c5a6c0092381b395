// Stand-in for the game's screen holder: one screen at a time, in a window of 854 x 480.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class Gui {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;

    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return screen;
    }

    /** Null closes the open screen. */
    public void setScreen(Screen next) {
        Screen old = screen;
        screen = next;
        if (old != null) {
            old.removed();
        }
        if (next != null) {
            next.init(minecraft, WIDTH, HEIGHT);
        }
    }
}

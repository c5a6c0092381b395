package de.lannetor.integration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * What a menu tile runs; status and problem are translation keys, "" for none.
 */
public interface Integration {
    boolean available();

    String status();

    /** A non-empty problem disables the tile and is shown in its place. */
    String problem(Minecraft minecraft);

    /**
     * parent is the screen a sub-screen returns to, as NemoOptionsScreen is given it.
     */
    void execute(Minecraft minecraft, Screen parent);
}

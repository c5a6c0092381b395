// Stand-in for the game's narration output; the stand-in host has no narrator that reads it.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    void add(Component contents);
}

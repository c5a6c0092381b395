// Stand-in for the game's sound manager: the stand-in host has no audio device, so nothing plays.
package net.minecraft.client.sounds;

public final class SoundManager {
}

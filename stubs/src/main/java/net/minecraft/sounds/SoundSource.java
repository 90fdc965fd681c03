// Stand-in for Minecraft 1.21.1's SoundSource: the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}

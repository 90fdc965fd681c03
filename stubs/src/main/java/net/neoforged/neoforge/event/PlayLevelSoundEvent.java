// Stand-in for NeoForge 21.1's PlayLevelSoundEvent: posted when a level plays a sound.
package net.neoforged.neoforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class PlayLevelSoundEvent extends Event {
    private final Holder<SoundEvent> sound;

    protected PlayLevelSoundEvent(Holder<SoundEvent> sound) {
        this.sound = sound;
    }

    public Holder<SoundEvent> getSound() {
        return sound;
    }

    public static class AtPosition extends PlayLevelSoundEvent {
        public AtPosition(Level level, BlockPos position, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
            // Drops every argument but the sound; NeoForge keeps and exposes them all.
            super(sound);
        }
    }
}

// Stand-in for NeoForge 21.1's PlayLevelSoundEvent: posted when a level plays a sound.
package net.neoforged.neoforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class PlayLevelSoundEvent extends Event {
    private final Level level;
    private final Holder<SoundEvent> sound;
    private final SoundSource source;

    protected PlayLevelSoundEvent(Level level, Holder<SoundEvent> sound, SoundSource source) {
        this.level = level;
        this.sound = sound;
        this.source = source;
    }

    public Level getLevel() {
        return level;
    }

    public Holder<SoundEvent> getSound() {
        return sound;
    }

    public SoundSource getSource() {
        return source;
    }

    public static class AtPosition extends PlayLevelSoundEvent {
        private final BlockPos position;

        public AtPosition(Level level, BlockPos position, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
            super(level, sound, source);
            this.position = position;
        }

        public BlockPos getPosition() {
            return position;
        }
    }
}

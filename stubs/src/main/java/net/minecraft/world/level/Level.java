// Stand-in for Minecraft 1.21.1's Level: a world on the client or the server side.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;

public class Level {
    public final boolean isClientSide;
    private final DamageSources damageSources = new DamageSources();
    private final RegistryAccess registryAccess = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /**
     * Only posts the sound event: nothing plays, and the player, whom the game excludes from
     * hearing it, is ignored.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        NeoForge.EVENT_BUS.post(new PlayLevelSoundEvent.AtPosition(this, pos, Holder.direct(sound), source, volume, pitch));
    }
}

// Stand-in for Minecraft 1.21.1's SoundType: the sounds a block makes.
package net.minecraft.world.level.block;

public record SoundType(float volume, float pitch) {
    public static final SoundType STONE = new SoundType(1.0F, 1.0F);
    public static final SoundType METAL = new SoundType(1.0F, 1.5F);
    public static final SoundType NETHERITE_BLOCK = new SoundType(1.0F, 1.0F);
}

// Stand-in for Minecraft 1.21.1's DamageSources: the level's damage sources.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource lava = new DamageSource("lava", true);

    public DamageSource lava() {
        return lava;
    }
}

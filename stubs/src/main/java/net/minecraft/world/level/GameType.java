// Stand-in for Minecraft 1.21.1's GameType: the game modes and the abilities each grants.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public void updatePlayerAbilities(Abilities abilities) {
        abilities.mayfly = this == CREATIVE || this == SPECTATOR;
        abilities.flying = this == SPECTATOR || this == CREATIVE && abilities.flying;
        abilities.instabuild = this == CREATIVE;
        abilities.invulnerable = abilities.mayfly;
    }
}

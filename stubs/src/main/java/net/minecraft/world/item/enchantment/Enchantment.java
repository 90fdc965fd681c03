// Stand-in for Minecraft 1.21.1's Enchantment: a registered enchantment (Tensura's engravings among them).
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description) {
}

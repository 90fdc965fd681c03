// Stand-in for Minecraft 1.21.1's ServerPlayer: the server's player, with its game mode and chat.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player implements CommandSource {
    private final Consumer<Component> chat;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(Level level, Consumer<Component> chat) {
        super(level);
        this.chat = chat;
    }

    /**
     * Only changes the mode and abilities; the game's ServerPlayer also tells the client of the
     * change.
     */
    public boolean setGameMode(GameType gameMode) {
        if (this.gameMode == gameMode) {
            return false;
        }
        this.gameMode = gameMode;
        gameMode.updatePlayerAbilities(getAbilities());
        onUpdateAbilities();
        return true;
    }

    @Override
    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public void sendSystemMessage(Component message) {
        chat.accept(message);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, this);
    }
}

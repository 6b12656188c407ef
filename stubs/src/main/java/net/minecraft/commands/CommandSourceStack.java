// Stand-in.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer getPlayer, int permissions) {
    /**
     * broadcastToAdmins is ignored here, whereas Minecraft can also relay the message to
     * operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { getPlayer.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { getPlayer.sendSystemMessage(message); }
}

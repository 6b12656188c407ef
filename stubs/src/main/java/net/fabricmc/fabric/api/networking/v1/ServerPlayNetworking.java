// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    static final Map<CustomPacketPayload.Type<?>, StreamCodec<FriendlyByteBuf, CustomPacketPayload>> CODECS = new HashMap<>();

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec = Objects.requireNonNull(CODECS.get(payload.type()), "unregistered payload type");
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encode(buf, payload);
        // Delivers at once into player.received after an in-memory encode and decode, whereas
        // Fabric queues a network packet.
        player.received.add(codec.decode(buf));
    }
}

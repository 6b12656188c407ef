/*
 * Server-to-client payload with a single int of seconds, identified as extremo3:countdown.
 */
package quamelor.cepa100.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import quamelor.cepa100.Extremo3;

public record CountdownPacket(int seconds) implements CustomPacketPayload {
    public static final Type<CountdownPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath(Extremo3.MOD_ID, "countdown"));
    /**
     * writeInt writes a fixed four-byte int, and readInt must read back exactly that.
     */
    public static final StreamCodec<FriendlyByteBuf, CountdownPacket> CODEC = StreamCodec.ofMember(
            (packet, buf) -> buf.writeInt(packet.seconds), buf -> new CountdownPacket(buf.readInt()));

    @Override
    public Type<CountdownPacket> type() {
        return TYPE;
    }
}

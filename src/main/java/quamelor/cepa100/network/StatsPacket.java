/*
 * Server-to-client payload holding a player's stats, sent as one JSON string: Gson turns the whole
 * record into JSON and back, so the two sides are tied by field names, not by order. The helpers
 * pack three counters into one long and build the info text as count;zone.
 */
package quamelor.cepa100.network;

import com.google.gson.Gson;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import quamelor.cepa100.Extremo3;

public record StatsPacket(int level, float health, float maxHealth, float absorption, int meter, int maxMeter,
                          int meterRate, int reserved, long counters, String info, int zoneValue)
        implements CustomPacketPayload {
    public static final Type<StatsPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath(Extremo3.MOD_ID, "stats"));
    private static final Gson GSON = new Gson();
    public static final StreamCodec<FriendlyByteBuf, StatsPacket> CODEC = StreamCodec.ofMember(
            (packet, buf) -> buf.writeUtf(GSON.toJson(packet)), buf -> GSON.fromJson(buf.readUtf(), StatsPacket.class));
    /**
     * The low 21 bits.
     */
    private static final long MASK = (1L << 21) - 1;

    @Override
    public Type<StatsPacket> type() {
        return TYPE;
    }

    /** 21 bits a counter, in two's complement, so negatives are kept. */
    public static long packCounters(int first, int second, int third) {
        // For packCounters(-2, 1, 3): -2 & MASK is 2097150, 1 << 21 is 2097152 and 3 << 42 is
        // 13194139533312, for a total of 13194143727614. Values outside -1048576..1048575 lose
        // their high bits.
        return first & MASK | (second & MASK) << 21 | (third & MASK) << 42;
    }

    public static String packInfo(int count, String zone) {
        // packInfo(4, "PROTEGIDA:torre") gives "4;PROTEGIDA:torre"; a null zone gives "4;null".
        return count + ";" + zone;
    }
}

// Stand-in.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf extends ArrayDeque<Object> {
    public void writeInt(int value) { add(value); }
    /**
     * An empty buffer throws NoSuchElementException here, whereas Netty throws
     * IndexOutOfBoundsException.
     */
    public int readInt() { return (int) remove(); }
    public void writeUtf(String value) { add(value); }
    public String readUtf() { return (String) remove(); }
}

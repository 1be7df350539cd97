// Stand-in for the server internals class of this name (the real server cannot be had here): the values written and read, in order, instead of bytes.
package net.minecraft.server.v1_7_R4;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class PacketDataSerializer {
    private final List<Object> values;
    private int read;

    public PacketDataSerializer(Object... values) {
        this.values = new ArrayList<>(Arrays.asList(values));
    }

    public PacketDataSerializer writeInt(int value) {
        values.add(value);
        return this;
    }

    public PacketDataSerializer writeLong(long value) {
        values.add(value);
        return this;
    }

    public void a(ItemStack item) {
        values.add(item);
    }

    public void a(String text) throws IOException {
        if (text.length() > 32767) {
            throw new IOException("String too big (was " + text.length() + " bytes encoded, max 32767)");
        }
        values.add(text);
    }

    public int readInt() {
        return ((Number) values.get(read++)).intValue();
    }

    public long readLong() {
        return ((Number) values.get(read++)).longValue();
    }

    /** Reads a string of at most max characters. */
    public String c(int max) {
        String text = String.valueOf(values.get(read++));
        if (text.length() > max) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + text.length() + " > " + max + ")");
        }
        return text;
    }

    @Override
    public String toString() {
        return values.stream().map(String::valueOf).collect(Collectors.joining(" "));
    }
}

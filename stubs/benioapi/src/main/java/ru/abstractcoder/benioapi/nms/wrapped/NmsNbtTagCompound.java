// Stand-in for BenioApi's wrapped NBT compound: long values by path.
package ru.abstractcoder.benioapi.nms.wrapped;

import java.util.LinkedHashMap;
import java.util.Map;

public class NmsNbtTagCompound {

    final Map<String, Long> values = new LinkedHashMap<>();

    public static NmsNbtTagCompound create() {
        return new NmsNbtTagCompound();
    }

    public long getLong(String path) {
        return values.getOrDefault(path, 0L);
    }

    public void setLong(String path, long value) {
        values.put(path, value);
    }

    public void remove(String path) {
        values.remove(path);
    }
}

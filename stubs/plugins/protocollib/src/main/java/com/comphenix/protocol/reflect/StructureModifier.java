// Stand-in for the ProtocolLib API type of this name (the real plug-in cannot be had here).
package com.comphenix.protocol.reflect;

import java.util.ArrayList;
import java.util.List;

/** The fields of one type in a packet, by index. */
public class StructureModifier<TField> {
    private final List<TField> fields = new ArrayList<>();

    public TField read(int fieldIndex) {
        return fieldIndex < fields.size() ? fields.get(fieldIndex) : null;
    }

    public int size() {
        return fields.size();
    }

    public StructureModifier<TField> write(int fieldIndex, TField value) {
        while (fields.size() <= fieldIndex) {
            fields.add(null);
        }
        fields.set(fieldIndex, value);
        return this;
    }
}

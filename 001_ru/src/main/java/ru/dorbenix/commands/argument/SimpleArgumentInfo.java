package ru.dorbenix.commands.argument;

import java.util.HashMap;
import java.util.Map;

/**
 * Argument of the given type, without flags.
 */
public class SimpleArgumentInfo<T> implements ArgumentInfo<T> {

    private final Class<T> type;
    private final Map<String, String> flags = new HashMap<>();

    @SuppressWarnings("unchecked")
    public SimpleArgumentInfo(Class<?> type) {
        this.type = (Class<T>) type;
    }

    @Override
    public Class<T> getType() {
        return type;
    }

    @Override
    public Map<String, String> getFlags() {
        return flags;
    }
}

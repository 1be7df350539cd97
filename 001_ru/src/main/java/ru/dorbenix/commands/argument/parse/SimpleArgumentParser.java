/*
 * Finds a parser by the argument's exact type and falls back to an optional parent parser when no
 * parser matches or the parser returns null, which forms a chain.
 */
package ru.dorbenix.commands.argument.parse;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiFunction;

import lombok.RequiredArgsConstructor;
import ru.dorbenix.commands.argument.ArgumentInfo;

@RequiredArgsConstructor
public class SimpleArgumentParser implements ArgumentParser {

    private final ArgumentParser parent;

    private final Map<Class, BiFunction> parsers = new HashMap<>();

    public SimpleArgumentParser() {
        this(null);
    }


    @Override
    public <T> T parse(ArgumentInfo<T> argument, Queue<String> args) {
        // The lookup uses the exact Class key, so a subtype of a registered class finds no parser.
        BiFunction<ArgumentInfo<T>, Queue<String>, T> parser = parsers.get(argument.getType());
        T result = parser == null ? null : parser.apply(argument, args);

        // A null result counts as no result; the parent then reads from the same queue, after any
        // tokens the local parser already took.
        if (result == null && this.parent != null) {
            result = this.parent.parse(argument, args);
        }

        return result;
    }


    @Override
    public <T> void registerParser(Class<T> clazz, BiFunction<ArgumentInfo<T>, Queue<String>, T> parser) {
        // A later registration for the same class replaces the earlier one.
        parsers.put(clazz, parser);
    }

}

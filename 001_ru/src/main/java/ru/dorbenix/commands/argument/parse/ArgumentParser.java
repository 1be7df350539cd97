/*
 * Contract for turning queued raw string tokens into typed argument values, with a parser
 * registered per class.
 */
package ru.dorbenix.commands.argument.parse;

import java.util.Collection;
import java.util.Queue;
import java.util.function.BiFunction;

import ru.dorbenix.commands.argument.ArgumentInfo;

public interface ArgumentParser {
    
    <T> T parse(ArgumentInfo<T> argument, Queue<String> args);
    
    <T> void registerParser(Class<T> clazz, BiFunction<ArgumentInfo<T>, Queue<String>, T> parser);

    /**
     * Registers the same function under every class in the collection, e.g. int.class and
     * Integer.class, so primitive and boxed forms parse alike.
     */
    default <T> void registerParser(Collection<Class<T>> collection, BiFunction<ArgumentInfo<T>, Queue<String>, T> parser) {
        for (Class<T> clazz : collection) {
            registerParser(clazz, parser);
        }
    }
    
}

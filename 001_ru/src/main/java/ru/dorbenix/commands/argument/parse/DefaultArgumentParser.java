/*
 * Singleton parser preloaded with integer support; it is built through the no-argument parent
 * constructor, so it has no parent and unregistered types parse to null.
 */
package ru.dorbenix.commands.argument.parse;

import java.util.Arrays;
import java.util.Queue;

import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.exception.InvalidArgumentException;

public class DefaultArgumentParser extends SimpleArgumentParser {

    public static final ArgumentParser INSTANCE = new DefaultArgumentParser();

    private DefaultArgumentParser() {
        registerParser(Arrays.asList(int.class, Integer.class), (argument, args) -> {
            try {
                // Consumes exactly one token; an empty queue (poll gives null) or non-numeric text
                // such as "abc" becomes InvalidArgumentException.
                return Integer.parseInt(args.poll());
            } catch (Exception ignored) {
                throw new InvalidArgumentException();
            }
        });
    }

}

package ru.dorbenix.commands.argument.parse;

/**
 * Read access to parsed argument values, by position or as an array.
 */
public interface ParsedArguments {

    <T> T get(int index);

    Object[] getAsArray();

}

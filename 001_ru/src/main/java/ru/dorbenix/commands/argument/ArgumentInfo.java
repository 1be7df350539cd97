/*
 * Describes one command argument: the Java type to parse it into, plus a map of string flags.
 */
package ru.dorbenix.commands.argument;

import java.util.Map;

public interface ArgumentInfo<T> {

    Class<T> getType();

    Map<String, String> getFlags();

}

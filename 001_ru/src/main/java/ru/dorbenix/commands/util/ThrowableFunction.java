/*
 * Empty class that has no fields or methods of its own.
 */
package ru.dorbenix.commands.util;

public class ThrowableFunction {
}

package ru.rendavik.universaljoiner.commands;

/**
 * The class that holds the bootstrap of the part's linked call sites is absent from the first commit. It is written
 * only so that the other files compile; no bootstrap is written, so each linked call fails to link.
 */
public class CommandManager$ReflectionUtils$DataType {
}

/*
 * Empty marker interface that declares no methods.
 */
package ru.dorbenix.commands.handler;

public interface ExecutionHandlers {
}

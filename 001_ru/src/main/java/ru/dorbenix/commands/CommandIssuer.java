/*
 * The one who runs a command; the framework only needs to send it text.
 */
package ru.dorbenix.commands;

public interface CommandIssuer {
    void sendMessage(String message);
}

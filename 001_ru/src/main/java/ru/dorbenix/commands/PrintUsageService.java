/*
 * Shows an issuer how to use a command when parsing fails or the command runs nothing.
 */
package ru.dorbenix.commands;

public interface PrintUsageService<CI extends CommandIssuer> {
    void print(CI issuer, Command<CI> command);
}

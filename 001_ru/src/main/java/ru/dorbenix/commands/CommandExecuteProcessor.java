/*
 * Runs either a whole input line or an already chosen command with its argument tokens; the
 * shorter overload passes a null input.
 */
package ru.dorbenix.commands;

public interface CommandExecuteProcessor<CI extends CommandIssuer> {
    void execute(CommandManager<CI> commandManager, CI issuer, String command);

    void execute(CommandManager<CI> commandManager, CI issuer, Command<CI> command, String[] args, String input);

    default void execute(CommandManager<CI> commandManager, CI issuer, Command<CI> command, String[] args) {
        execute(commandManager, issuer, command, args, null);
    }
}

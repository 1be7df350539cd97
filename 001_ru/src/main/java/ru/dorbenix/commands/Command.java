/*
 * Contract for a node in a command tree: name and aliases, help text, declared arguments,
 * free-form data, children keyed by name or alias, and an execute method whose result tells
 * whether anything ran.
 */
package ru.dorbenix.commands;

import java.util.Map;

import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.argument.parse.ParsedArguments;

public interface Command<CI extends CommandIssuer> {
    String getName();

    Command<CI> getParent();

    void setParent(Command<CI> parentCommand);

    String[] getAliases();

    String getSyntax();

    String getDescription();

    ArgumentInfo<?>[] getArguments();

    Map<String, Object> getData();

    Map<String, Command<CI>> getSubcommands();

    boolean execute(CI issuer, CommandContext<CI> commandContext, ParsedArguments parsedArguments);
}

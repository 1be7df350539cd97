/*
 * Base class for hooks around command execution. Each boolean hook returns false by default and
 * end does nothing, so subclasses override only the stages they need.
 */
package ru.dorbenix.commands.handler;

import ru.dorbenix.commands.Command;
import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.argument.parse.ParsedArguments;

public abstract class ExecutionHandler<CI extends CommandIssuer> {

    public boolean preExecute(final CI issuer, final String rawCommandName) {
        return false;
    }

    /**
     * This overload receives the resolved Command and its raw argument strings instead of a bare
     * command name.
     */
    public boolean preExecute(final CI issuer, final Command<CI> command, final String[] arguments) {
        return false;
    }

    public boolean afterParsedArguments(
        final CI issuer,
        final Command<CI> command,
        final ParsedArguments parsedArguments
    ) {
        return false;
    }

    /**
     * Unlike the other hooks, end returns nothing.
     */
    public void end(final CI issuer, final Command<CI> command, final ParsedArguments parsedArguments) {

    }
}

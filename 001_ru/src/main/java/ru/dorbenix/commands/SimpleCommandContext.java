/*
 * Holder for one run's issuer, input line and parsed arguments, set once in the constructor and
 * returned unchanged. The processor creates one per run, passing the original line or, when none
 * was given, the argument tokens joined with single spaces.
 */
package ru.dorbenix.commands;

import ru.dorbenix.commands.argument.parse.ParsedArguments;

public class SimpleCommandContext<CI extends CommandIssuer> implements CommandContext<CI> {

    private final CI issuer;
    private final String input;
    private final ParsedArguments parsedArguments;

    public SimpleCommandContext(CI issuer, String input, ParsedArguments parsedArguments) {
        this.issuer = issuer;
        this.input = input;
        this.parsedArguments = parsedArguments;
    }

    @Override
    public CI getIssuer() {
        return issuer;
    }

    @Override
    public String getInput() {
        return input;
    }

    @Override
    public ParsedArguments getArguments() {
        return parsedArguments;
    }
}

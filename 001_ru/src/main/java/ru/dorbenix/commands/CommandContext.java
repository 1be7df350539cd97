/*
 * Bundles the issuer, the raw input text and the parsed arguments of one command run.
 */
package ru.dorbenix.commands;

import ru.dorbenix.commands.argument.parse.ParsedArguments;

public interface CommandContext<CI extends CommandIssuer> {

    CI getIssuer();

    String getInput();

    ParsedArguments getArguments();

}

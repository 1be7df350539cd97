/*
 * Command body contract: it declares the arguments it expects, then runs with the issuer, the
 * context and the parsed values.
 */
package ru.dorbenix.commands.executor;

import ru.dorbenix.commands.CommandContext;
import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.argument.parse.ParsedArguments;

public interface CommandExecutor<CI extends CommandIssuer> {

    ArgumentInfo<?>[] getArgumentsInfo();

    void execute(CI issuer, CommandContext<CI> context, ParsedArguments arguments);

}

/*
 * Executor backed by a BiConsumer that receives only the issuer and the parsed arguments; the
 * command context is not passed on. Without an explicit array it declares no arguments.
 */
package ru.dorbenix.commands.executor;

import java.util.function.BiConsumer;

import ru.dorbenix.commands.CommandContext;
import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.argument.parse.ParsedArguments;

public class LambdaCommandExecutor<CI extends CommandIssuer> implements CommandExecutor<CI> {

    private final ArgumentInfo<?>[] argumentsInfo;
    private final BiConsumer<CI, ParsedArguments> executor;


    public LambdaCommandExecutor(BiConsumer<CI, ParsedArguments> executor) {
        // An empty array means no arguments are described for parsing.
        this(executor, new ArgumentInfo[0]);
    }


    public LambdaCommandExecutor(BiConsumer<CI, ParsedArguments> executor, ArgumentInfo<?>[] argumentsInfo) {
        // The array is kept as passed, so later changes by the caller show through
        // getArgumentsInfo.
        this.argumentsInfo = argumentsInfo;
        this.executor = executor;
    }


    @Override
    public ArgumentInfo<?>[] getArgumentsInfo() {
        return argumentsInfo;
    }


    @Override
    public void execute(CI issuer, CommandContext<CI> commandContext, ParsedArguments arguments) {
        executor.accept(issuer, arguments);
    }
}

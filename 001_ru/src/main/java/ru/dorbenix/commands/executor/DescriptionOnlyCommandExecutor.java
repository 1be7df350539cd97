/*
 * Executor that declares argument types but whose execute body is empty, so a run after parsing
 * has no effect.
 */
package ru.dorbenix.commands.executor;

import ru.dorbenix.commands.CommandContext;
import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.argument.SimpleArgumentInfo;
import ru.dorbenix.commands.argument.parse.ParsedArguments;

public class DescriptionOnlyCommandExecutor<CI extends CommandIssuer> implements CommandExecutor<CI> {

    private final ArgumentInfo<?>[] argumentsInfo;


    public DescriptionOnlyCommandExecutor(ArgumentInfo<?>... argumentsInfo) {
        // The varargs array is stored as given, not copied.
        this.argumentsInfo = argumentsInfo;
    }


    /**
     * Wraps each class in SimpleArgumentInfo, keeping the order.
     */
    public DescriptionOnlyCommandExecutor(Class<?>... types) {
        argumentsInfo = new ArgumentInfo[types.length];
        for (int i = 0; i < types.length; i++) {
            argumentsInfo[i] = new SimpleArgumentInfo(types[i]);
        }
    }


    @Override
    public ArgumentInfo<?>[] getArgumentsInfo() {
        return argumentsInfo;
    }


    @Override
    public void execute(CI issuer, CommandContext<CI> commandContext, ParsedArguments arguments) {

    }


}

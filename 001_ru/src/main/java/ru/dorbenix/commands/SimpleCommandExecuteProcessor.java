/*
 * Dispatches input to the command tree. The line form lets handlers veto, splits on single spaces,
 * looks up the first token among the manager's commands and forwards the rest. The command form
 * lets handlers veto, then walks down the tree: it parses the current command's declared arguments
 * and, if the next token names a child, moves to it, stopping at the first token that names none.
 * Handlers may veto again on the parsed result before the final command runs, after which every
 * handler is told the run ended.
 */
package ru.dorbenix.commands;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Queue;
import java.util.function.Consumer;
import java.util.function.Predicate;

import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.argument.parse.ArgumentParser;
import ru.dorbenix.commands.argument.parse.SimpleParsedArguments;
import ru.dorbenix.commands.handler.ExecutionHandler;

public class SimpleCommandExecuteProcessor<CI extends CommandIssuer> implements CommandExecuteProcessor<CI> {

    @Override
    public void execute(CommandManager<CI> commandManager, CI issuer, String input) {
        Map<String, Command<CI>> commandMap = commandManager.getCommands();
        Collection<ExecutionHandler<CI>> executionHandlers = commandManager.getExecutionHandlers();
        // The first handler that returns true stops the run; the handlers after it are not asked.
        if (handle(executionHandlers, handler -> handler.preExecute(issuer, input))) {
            return;
        }
        String[] args = input.split(" ");
        // An input of only spaces splits to an empty array and returns here; an unknown first
        // token also returns, with no message to the issuer.
        if (args.length == 0) {
            return;
        }
        Command<CI> command = commandMap.get(args[0]);
        if (command != null) {
            String[] args1 = new String[args.length - 1];
            System.arraycopy(args, 1, args1, 0, args1.length);
            execute(commandManager, issuer, command, args1);
        }
    }

    @Override
    public void execute(CommandManager<CI> commandManager, CI issuer,
                        Command<CI> command, String[] args, String input) {
        PrintUsageService<CI> printUsageService = commandManager.getPrintUsageService();
        ArgumentParser parser = commandManager.getParser();
        Collection<ExecutionHandler<CI>> executionHandlers = commandManager.getExecutionHandlers();
        // Effectively final copy for the lambda, since command is reassigned while descending into
        // subcommands.
        Command<CI> tempCommand = command;
        if (handle(executionHandlers, handler -> handler.preExecute(issuer, tempCommand, args))) {
            return;
        }
        Map<String, Command<CI>> subcommands = command.getSubcommands();
        SimpleParsedArguments parsedArguments = new SimpleParsedArguments();
        // i counts consumed tokens: each declared argument advances it by one, then args[i] is
        // tried as a child name. Example: args ["set","5","x"], root with no arguments: args[0]
        // "set" is a child, continue makes i 1; the child's one argument parses "5", i becomes 2;
        // "x" is no child, so the loop breaks. Parsed values from all levels collect in one
        // parsedArguments.
        for (int i = 0; i < args.length + 1; i++) {
            ArgumentInfo<?>[] arguments = command.getArguments();
            String[] tempArgs = new String[args.length - i];

            System.arraycopy(args, i, tempArgs, 0, args.length - i);
            Queue<String> queue = new ArrayDeque<>(Arrays.asList(tempArgs));
            try {
                int n = 0;
                while (n < arguments.length) {
                    parsedArguments.add(parser.parse(arguments[n], queue));
                    n++;
                    i++;
                }
            } catch (Exception e) {
                printUsageService.print(issuer, command);
                return;
            }
            if (i < args.length) {
                Command<CI> subcommand = subcommands.get(args[i]);
                if (subcommand != null) {
                    command = subcommand;
                    subcommands = command.getSubcommands();
                    continue;
                }
            }
            break;
        }
        Command<CI> finallyCommand = command;
        if (handle(executionHandlers, handler -> handler.afterParsedArguments(issuer, finallyCommand, parsedArguments))) {
            return;
        }
        // Only the overload without the original line leaves input null.
        if (input == null) {
            input = String.join(" ", args);
        }
        // False means the final command has no executor; usage is printed, but handlers still get
        // end below.
        if (!finallyCommand.execute(issuer, new SimpleCommandContext<>(issuer, input, parsedArguments), parsedArguments)) {
            printUsageService.print(issuer, finallyCommand);
        }
        notify(executionHandlers, handler -> handler.end(issuer, finallyCommand, parsedArguments));
    }

    /**
     * Stops at the first handler whose test returns true and reports whether any did.
     */
    private boolean handle(Collection<ExecutionHandler<CI>> handlers,
                           Predicate<ExecutionHandler<CI>> predicate){
        for (ExecutionHandler<CI> handler : handlers) {
            if (predicate.test(handler)) {
                return true;
            }
        }
        return false;
    }

    private void notify(Collection<ExecutionHandler<CI>> handlers,
                           Consumer<ExecutionHandler<CI>> consumer){
        for (ExecutionHandler<CI> handler : handlers) {
            consumer.accept(handler);
        }
    }

}

/*
 * Default CommandManager that keeps top-level commands in a HashMap under their name and every
 * alias, and execution handlers in an ArrayList, so they are asked in the order added. Both
 * execute methods hand this manager to the configured processor, which reads the commands, parser,
 * usage printer and handlers back through the getters.
 */
package ru.dorbenix.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.dorbenix.commands.argument.parse.ArgumentParser;
import ru.dorbenix.commands.handler.ExecutionHandler;

public class SimpleCommandManager<CI extends CommandIssuer> implements CommandManager<CI> {

    private final ArgumentParser argumentParser;
    private final PrintUsageService<CI> printUsageService;
    private final CommandExecuteProcessor<CI> commandExecuteProcessor;
    private final Map<String, Command<CI>> commands;
    private final Collection<ExecutionHandler<CI>> executionHandlers;

    public SimpleCommandManager(ArgumentParser argumentParser,
                                PrintUsageService<CI> printUsageService,
                                CommandExecuteProcessor<CI> commandExecuteProcessor) {
        this.commands = new HashMap<>();
        this.executionHandlers = new ArrayList<>();
        this.argumentParser = argumentParser;
        this.printUsageService = printUsageService;
        this.commandExecuteProcessor = commandExecuteProcessor;
    }

    @Override
    public void register(Command<CI> command) {
        // A name or alias that is already taken is replaced with no warning; the older command
        // stays reachable under any of its other keys.
        commands.put(command.getName(), command);
        for (String alias : command.getAliases()) {
            commands.put(alias, command);
        }
    }

    @Override
    public Map<String, Command<CI>> getCommands() {
        // Returns the live map, so a caller's changes affect later dispatch.
        return commands;
    }

    @Override
    public ArgumentParser getParser() {
        return argumentParser;
    }

    @Override
    public PrintUsageService<CI> getPrintUsageService() {
        return printUsageService;
    }

    @Override
    public CommandExecuteProcessor<CI> getCommandExecuteProcessor() {
        return commandExecuteProcessor;
    }

    @Override
    public Collection<ExecutionHandler<CI>> getExecutionHandlers() {
        // Returns the live list the processor iterates over in order.
        return executionHandlers;
    }

    @Override
    public void addExecutionHandler(ExecutionHandler<CI> executionHandler) {
        executionHandlers.add(executionHandler);
    }

    @Override
    public void execute(CI issuer, String command) {
        commandExecuteProcessor.execute(this, issuer, command);
    }

    @Override
    public void execute(CI issuer, Command<CI> command, String[] args) {
        commandExecuteProcessor.execute(this, issuer, command, args);
    }
}

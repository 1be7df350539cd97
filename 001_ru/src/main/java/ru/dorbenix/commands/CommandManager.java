/*
 * Registry of top-level commands plus the shared services needed to run them: argument parser,
 * usage printer, execute processor and execution handlers. The two execute methods are the entry
 * points for a raw input line and for a known command with its argument tokens.
 */
package ru.dorbenix.commands;

import java.util.Collection;
import java.util.Map;

import ru.dorbenix.commands.argument.parse.ArgumentParser;
import ru.dorbenix.commands.handler.ExecutionHandler;

public interface CommandManager<CI extends CommandIssuer> {

    void register(Command<CI> command);

    Map<String, Command<CI>> getCommands();

    ArgumentParser getParser();

    PrintUsageService<CI> getPrintUsageService();

    CommandExecuteProcessor<CI> getCommandExecuteProcessor();

    void addExecutionHandler(ExecutionHandler<CI> executionHandler);

    Collection<ExecutionHandler<CI>> getExecutionHandlers();

    void execute(CI issuer, String command);

    void execute(CI issuer, Command<CI> command, String[] args);

}

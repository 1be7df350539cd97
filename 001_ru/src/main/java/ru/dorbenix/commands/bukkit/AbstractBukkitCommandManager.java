/*
 * Bukkit adapter that passes each overridden CommandManager operation to a wrapped manager and
 * adds only server-side registration and sender conversion. register first stores the command in
 * the delegate, then hands this manager and the command to Utils.registerCommand. Subclasses
 * supply convertCommandSenderToIssuer, which BukkitCommandWrapper calls to turn a Bukkit
 * CommandSender into the issuer type before execution.
 */
package ru.dorbenix.commands.bukkit;

import java.util.Collection;
import java.util.Map;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

import ru.dorbenix.commands.Command;
import ru.dorbenix.commands.CommandExecuteProcessor;
import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.CommandManager;
import ru.dorbenix.commands.PrintUsageService;
import ru.dorbenix.commands.argument.parse.ArgumentParser;
import ru.dorbenix.commands.bukkit.util.Utils;
import ru.dorbenix.commands.handler.ExecutionHandler;

@RequiredArgsConstructor
public abstract class AbstractBukkitCommandManager<CI extends CommandIssuer> implements CommandManager<CI> {

    /**
     * The owning plugin, exposed through a Lombok getter.
     */
    @Getter
    private final Plugin plugin;

    /**
     * Delegate that does the real work: it holds commands, parser, usage service and handlers, and
     * runs execution. This class keeps no other state.
     */
    private final CommandManager<CI> commandManager;


    @Override
    public void register(Command<CI> command) {
        // The delegate registers first, so the command is already in its map when the Bukkit-side
        // step runs.
        commandManager.register(command);
        Utils.registerCommand(this, command);
    }


    @Override
    public Map<String, Command<CI>> getCommands() {
        return commandManager.getCommands();
    }


    @Override
    public ArgumentParser getParser() {
        return commandManager.getParser();
    }


    @Override
    public PrintUsageService<CI> getPrintUsageService() {
        return commandManager.getPrintUsageService();
    }


    @Override
    public CommandExecuteProcessor<CI> getCommandExecuteProcessor() {
        return commandManager.getCommandExecuteProcessor();
    }

    @Override
    public void addExecutionHandler(ExecutionHandler<CI> executionHandler) {
        commandManager.addExecutionHandler(executionHandler);
    }

    @Override
    public Collection<ExecutionHandler<CI>> getExecutionHandlers() {
        return commandManager.getExecutionHandlers();
    }


    @Override
    public void execute(CI issuer, String command) {
        commandManager.execute(issuer, command);
    }


    @Override
    public void execute(CI issuer, Command<CI> command, String[] args) {
        commandManager.execute(issuer, command, args);
    }


    /**
     * Invoked by BukkitCommandWrapper on every Bukkit invocation; implementations decide how a
     * sender maps onto an issuer.
     */
    public abstract CI convertCommandSenderToIssuer(CommandSender sender);


}

/*
 * Holds a command's fixed settings (name, syntax, description, data, aliases) and an optional
 * executor, and builds a command tree by registering child commands under their name and each
 * alias. Running the command and listing its arguments both go to the executor; a command without
 * one declares no arguments and reports that it did not run. The subcommand method also sets the
 * child's parent, so getParent is filled only for children added that way.
 */
package ru.dorbenix.commands;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.argument.parse.ParsedArguments;
import ru.dorbenix.commands.executor.CommandExecutor;

public abstract class AbstractCommand<CI extends CommandIssuer> implements Command<CI> {

    private Command<CI> parent;
    private final String name;
    private final String syntax;
    private final String desc;
    private final Map<String, Object> data;
    private final CommandExecutor<CI> commandExecutor;
    private final String[] aliases;
    private final Map<String, Command<CI>> subcommands;
    /**
     * Starts as an empty map and becomes a read-only view over subcommands on the first subcommand
     * call, so callers of getSubcommands cannot add children directly.
     */
    private Map<String, Command<CI>> unmodifiableSubcommands;

    public AbstractCommand(String name, String syntax, String desc,
                           Map<String, Object> data, CommandExecutor<CI> commandExecutor,
                           String... aliases) {
        this.subcommands = new HashMap<>();
        this.unmodifiableSubcommands = Collections.emptyMap();
        this.name = name;
        this.syntax = syntax;
        this.desc = desc;
        this.data = data;
        this.commandExecutor = commandExecutor;
        this.aliases = aliases;
    }

    @Override
    public Command<CI> getParent() {
        return parent;
    }

    @Override
    public void setParent(Command<CI> parent) {
        this.parent = parent;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String[] getAliases() {
        return aliases;
    }

    @Override
    public String getSyntax() {
        return syntax;
    }

    @Override
    public String getDescription() {
        return desc;
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public Map<String, Command<CI>> getSubcommands() {
        return unmodifiableSubcommands;
    }

    @Override
    public boolean execute(CI issuer, CommandContext<CI> commandContext, ParsedArguments parsedArguments) {
        // Returning false for a command without an executor lets the processor treat it as
        // "nothing ran" and print usage instead.
        if (commandExecutor != null) {
            commandExecutor.execute(issuer, commandContext, parsedArguments);
            return true;
        }
        return false;
    }

    @Override
    public ArgumentInfo<?>[] getArguments() {
        // An empty array means the parser takes no tokens for this command before subcommand
        // lookup.
        return commandExecutor == null? new ArgumentInfo[0]: commandExecutor.getArgumentsInfo();
    }

    /**
     * A later child with the same name or alias overwrites the earlier entry, e.g. two children
     * both aliased "x" leave only the second under "x".
     */
    public void subcommand(Command<CI> command) {
        subcommands.put(command.getName(), command);
        for (String alias : command.getAliases()) {
            subcommands.put(alias, command);
        }
        unmodifiableSubcommands = Collections.unmodifiableMap(subcommands);
        command.setParent(this);
    }
}

/*
 * Collects a command's settings through chained calls and turns them into a SimpleCommand in
 * build. Defaults are no aliases, no executor and null syntax and description; data starts null
 * and build puts an empty HashMap in its place. Subcommands are kept in a list and attached in the
 * order added, so calling build twice links the same child objects to two parents, the last build
 * winning their parent field.
 */
package ru.dorbenix.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import ru.dorbenix.commands.argument.ArgumentInfo;
import ru.dorbenix.commands.argument.parse.ParsedArguments;
import ru.dorbenix.commands.executor.CommandExecutor;
import ru.dorbenix.commands.executor.LambdaCommandExecutor;

public final class SimpleCommandBuilder <CI extends CommandIssuer> {

    private final String name;
    private Map<String, Object> data;
    private String syntax;
    private String desc;
    private String[] aliases;
    private CommandExecutor<CI> commandExecutor;
    private Collection<Command<CI>> subcommands;

    public SimpleCommandBuilder(String name) {
        this.aliases = new String[0];
        this.commandExecutor = null;
        this.subcommands = new ArrayList<>();
        this.name = name;
    }

    public SimpleCommandBuilder<CI> aliases(String... aliases) {
        this.aliases = aliases;
        return this;
    }

    public SimpleCommandBuilder<CI> syntax(String syntax) {
        this.syntax = syntax;
        return this;
    }

    public SimpleCommandBuilder<CI> description(String desc) {
        this.desc = desc;
        return this;
    }

    public SimpleCommandBuilder<CI> executor(CommandExecutor<CI> commandExecutor) {
        this.commandExecutor = commandExecutor;
        return this;
    }

    /**
     * Keeps the caller's map itself, so later addData calls write into that map; passing null
     * brings back the empty-map default at build time.
     */
    public SimpleCommandBuilder<CI> setData(Map<String, Object> data) {
        this.data = data;
        return this;
    }

    public SimpleCommandBuilder<CI> addData(String key, Object value) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put(key, value);
        return this;
    }

    /**
     * Both lambda overloads go through executor(CommandExecutor), so they replace any executor set
     * before.
     */
    public SimpleCommandBuilder<CI> executor(BiConsumer<CI, ParsedArguments> executor) {
        return executor(new LambdaCommandExecutor<>(executor));
    }

    public SimpleCommandBuilder<CI> executor(BiConsumer<CI, ParsedArguments> executor,
                                                   ArgumentInfo<?>[] argumentsInfo) {
        return executor(new LambdaCommandExecutor<>(executor, argumentsInfo));
    }

    /**
     * The child builder is built immediately, so later changes to that builder do not reach this
     * command.
     */
    public SimpleCommandBuilder<CI> subcommand(SimpleCommandBuilder<CI> builder) {
        return subcommand(builder.build());
    }

    public SimpleCommandBuilder<CI> subcommand(Command<CI> command) {
        subcommands.add(command);
        return this;
    }

    public Command<CI> build() {
        SimpleCommand<CI> command = new SimpleCommand<>(name, syntax, desc,
                data == null ? new HashMap<>() : data,
                commandExecutor, aliases);
        // Each child goes through AbstractCommand.subcommand, which also sets its parent; children
        // sharing a name or alias leave the last one added under that key.
        subcommands.forEach(command::subcommand);
        return command;
    }
}

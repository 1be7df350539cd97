/*
 * Concrete command with no behaviour beyond AbstractCommand; SimpleCommandBuilder.build creates
 * this type.
 */
package ru.dorbenix.commands;

import java.util.Map;

import ru.dorbenix.commands.executor.CommandExecutor;

public class SimpleCommand<CI extends CommandIssuer> extends AbstractCommand<CI> {

    public SimpleCommand(String name, String syntax, String desc, Map<String, Object> data,
                         CommandExecutor<CI> commandExecutor, String... aliases) {
        super(name, syntax, desc, data, commandExecutor, aliases);
    }
}

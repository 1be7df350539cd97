/*
 * Bukkit command object named after the library command that hands every invocation to the
 * manager: the sender is converted to an issuer, then the manager executes the wrapped command
 * with the raw args.
 */
package ru.dorbenix.commands.bukkit.util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.bukkit.AbstractBukkitCommandManager;

public class BukkitCommandWrapper<CI extends CommandIssuer> extends Command {

    private final AbstractBukkitCommandManager<CI> commandManager;
    private final ru.dorbenix.commands.Command<CI> command;

    public BukkitCommandWrapper(AbstractBukkitCommandManager<CI> commandManager, ru.dorbenix.commands.Command<CI> command) {
        super(command.getName());
        this.commandManager = commandManager;
        this.command = command;
    }


    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        CI issuer = commandManager.convertCommandSenderToIssuer(sender);
        commandManager.execute(issuer, command, args);
        // Always reports success to Bukkit, whatever the manager did with the input.
        return true;
    }
}

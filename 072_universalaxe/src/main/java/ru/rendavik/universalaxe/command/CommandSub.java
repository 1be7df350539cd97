/*
 * Contract for subcommands: execution and tab results, plus a command string, permission,
 * description and a players-only flag.
 */
package ru.rendavik.universalaxe.command;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface CommandSub {

    boolean execute(CommandSender sender, String[] args);

    List<String> tab(CommandSender sender, String[] args);

    String command();

    String permission();

    String description();

    boolean onlyPlayers();

}

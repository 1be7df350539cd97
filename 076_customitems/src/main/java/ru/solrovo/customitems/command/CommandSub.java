/*
 * Contract each subcommand implements: its name, permission and description, whether only players
 * may use it, and its execute and tab-complete handlers.
 */
package ru.solrovo.customitems.command;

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

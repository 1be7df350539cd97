/*
 * Describes a subcommand: how it is named and described, which permission and sender type it
 * needs, and how it runs and tab-completes.
 */
package ru.alvonor.wcart.command;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface CommandSub {

    boolean execute(CommandSender sender, String[] args);

    String command();

    List<String> aliases();

    String description();

    String permission();

    boolean onlyPlayers();

    List<String> tab(CommandSender sender, String[] args);
}

package ru.rendavik.universalcheck.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Absent from the first commit; written from its callers (the four sub-commands), in the shape of 072_universalaxe's
 * command/CommandSub.
 */
public interface CommandSub {

    boolean execute(CommandSender sender, String[] args);

    List<String> tab(CommandSender sender, String[] args);

    String command();

    String permission();

    String description();

    boolean onlyPlayers();

}

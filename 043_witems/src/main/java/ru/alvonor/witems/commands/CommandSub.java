package ru.alvonor.witems.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

/** A sub-command of the part's command (absent from the first commit; the shape `CommandEnchant` implements). */
public interface CommandSub {

    boolean execute(CommandSender sender, String[] args);

    String command();

    List<String> aliases();

    String description();

    String permission();

    boolean onlyPlayers();

    List<String> tab(CommandSender sender, String[] args);
}

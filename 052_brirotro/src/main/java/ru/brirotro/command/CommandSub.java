/*
 * Contract each subcommand meets: run and tab-complete from sender and arguments, and report its
 * name, permission, description and player-only flag.
 */
package ru.brirotro.command;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface CommandSub {
    boolean execute(CommandSender sender, String[] args);
    public List<String> tab(CommandSender sender, String[] args);

    public String command();
    public String permission();
    public String description();
    public boolean onlyPlayers();
}

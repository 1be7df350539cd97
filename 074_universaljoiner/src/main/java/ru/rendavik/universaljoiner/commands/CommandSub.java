package ru.rendavik.universaljoiner.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

/** A sub-command of the part's command (absent from the first commit; written from its callers, the shape
 * `CommandGive` and `CommandRemove` extend). */
public abstract class CommandSub {

    public abstract boolean execute(CommandSender sender, String[] args);

    public abstract List<String> tab(CommandSender sender, String[] args);

    public abstract String command();

    public abstract String permission();

    public abstract String description();

    public abstract boolean onlyPlayers();
}

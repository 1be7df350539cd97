/*
 * Defines what each subcommand must supply: an execute step run for a player with its arguments,
 * plus its name, permission, description and aliases.
 */
package ru.alvonor.wmines.commands;

import org.bukkit.entity.Player;

import ru.alvonor.wmines.Utils;

public abstract class Sub extends Utils {

	public abstract boolean execute(Player player, String[] args);

	public abstract String command();

	public abstract String permission();

	public abstract String description();

	public abstract String[] aliases();
}

/*
 * Contract for a player-run subcommand that reports whether it handled the call.
 */
package ru.dalvovio.df.subcommand;

import org.bukkit.entity.Player;

public interface SubCommand {

	boolean execute(Player sender, String commandAlias, String[] args, String... names);

}

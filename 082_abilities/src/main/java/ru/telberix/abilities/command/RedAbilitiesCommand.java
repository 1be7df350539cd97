/*
 * Executor for the command bound in Main. Senders that are not players get a colored error
 * message, and players get the ability GUI, built from the plugin and the player.
 */
package ru.telberix.abilities.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.telberix.abilities.Helper;
import ru.telberix.abilities.Main;
import ru.telberix.abilities.redabilities.gui.GUIAbilities;

public class RedAbilitiesCommand implements CommandExecutor {


    private Main plugin;

    public RedAbilitiesCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (!(commandSender instanceof  Player)) {
            commandSender.sendMessage(Helper.colorize("&7(&c&l!&7) &fКоманду можно выполнять только от имени игрока."));
            // Returning false makes Bukkit also show the command's usage text after the message.
            return false;
        }

        Player player = (Player) commandSender;
        // Only the constructor is called and the object is then discarded.
        new GUIAbilities(plugin, player);

        return true;
    }
}

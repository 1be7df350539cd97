/*
 * Handles the command by opening the menu registered as "stacker" for the sending player; other
 * senders get nothing.
 */
package ru.cynono.stacker;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.cynono.api.MenuExecutorr;

public class Executor implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            MenuExecutorr.getMenu("stacker").open((Player) sender);
        }
        // Returning true keeps Bukkit from printing the command's usage message.
        return true;
    }
}

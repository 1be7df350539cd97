package ru.brirotro.command;

import java.util.List;

import org.bukkit.command.CommandSender;

import ru.brirotro.ArrowsPlugin;
import ru.brirotro.utils.Utils;

/**
 * reload: re-reads the config and rebuilds the arrows.
 */
public class CommandReload implements CommandSub {

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        ArrowsPlugin.instance().reloadConfig();
        Utils.sendMessage(sender, Utils.getMessage("reload.reloaded"));
        return true;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        return null;
    }

    @Override
    public String command() {
        return "reload";
    }

    @Override
    public String permission() {
        return "ragearrows.reload";
    }

    @Override
    public String description() {
        return Utils.getString("messages.reload.usage");
    }

    @Override
    public boolean onlyPlayers() {
        return false;
    }
}

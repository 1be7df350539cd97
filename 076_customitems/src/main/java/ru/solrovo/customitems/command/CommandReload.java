package ru.solrovo.customitems.command;

import java.util.List;

import org.bukkit.command.CommandSender;

import ru.solrovo.customitems.CustomItemsPlugin;
import ru.solrovo.customitems.utils.Utils;

/**
 * reload: saves the item UUIDs, so items already handed out keep matching, then reloads the config
 * and the items.
 */
public class CommandReload implements CommandSub {

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        CustomItemsPlugin.getPlugin().getManager().disableManager();
        CustomItemsPlugin.getPlugin().reloadConfig();
        sender.sendMessage(Utils.color(Utils.getString("messages.reload.reloaded")));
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
        return "customitems.reload";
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

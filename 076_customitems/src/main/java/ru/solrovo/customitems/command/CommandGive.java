package ru.solrovo.customitems.command;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.solrovo.customitems.CustomItems;
import ru.solrovo.customitems.CustomItemsPlugin;
import ru.solrovo.customitems.utils.Utils;

/**
 * give <player> <item> [amount]: hands out a configured item, tagged with its UUID.
 */
public class CommandGive implements CommandSub {

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        if (args.length < 3 || (args.length > 3 && !args[3].matches("[1-9][0-9]{0,3}"))) return false;
        Player target = Bukkit.getPlayer(args[1]);
        if (target == null) {
            sender.sendMessage(Utils.color(Utils.getString("messages.player-notfound")));
            return true;
        }
        CustomItems customItem = CustomItemsPlugin.getPlugin().getManager().getItem(args[2]);
        if (customItem == null) {
            sender.sendMessage(Utils.color(Utils.getString("messages.give.notfound")));
            return true;
        }
        ItemStack item = customItem.getItem().clone();
        item.setAmount(args.length > 3 ? Integer.parseInt(args[3]) : 1);
        Utils.giveItem(target, item);
        sender.sendMessage(Utils.color(Utils.getString("messages.give.given")
                .replace("%amount%", String.valueOf(item.getAmount()))
                .replace("%item%", customItem.getDisplayName())
                .replace("%player%", target.getName())));
        return true;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        if (args.length != 3) return null;
        return CustomItemsPlugin.getPlugin().getManager().getItems().stream().map(CustomItems::getName)
                .filter(x -> x.startsWith(args[2].toLowerCase())).collect(Collectors.toList());
    }

    @Override
    public String command() {
        return "give";
    }

    @Override
    public String permission() {
        return "customitems.give";
    }

    @Override
    public String description() {
        return Utils.getString("messages.give.usage");
    }

    @Override
    public boolean onlyPlayers() {
        return false;
    }
}

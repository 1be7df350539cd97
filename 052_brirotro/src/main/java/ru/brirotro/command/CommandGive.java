package ru.brirotro.command;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.brirotro.Arrow;
import ru.brirotro.ArrowsPlugin;
import ru.brirotro.utils.Utils;

/**
 * give <player> <arrow> [amount]: hands out a configured arrow, tagged with its UUID.
 */
public class CommandGive implements CommandSub {

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        if (args.length < 3 || (args.length > 3 && !args[3].matches("[1-9][0-9]{0,3}"))) return false;
        Player target = Bukkit.getPlayer(args[1]);
        if (target == null) {
            Utils.sendMessage(sender, Utils.getMessage("player-notfound"));
            return true;
        }
        Arrow arrow = ArrowsPlugin.instance().getManager().getArrow(args[2]);
        if (arrow == null) {
            Utils.sendMessage(sender, Utils.getMessage("give.notfound"));
            return true;
        }
        ItemStack item = arrow.getItem().clone();
        item.setAmount(args.length > 3 ? Integer.parseInt(args[3]) : 1);
        target.getInventory().addItem(item);
        Utils.sendMessage(sender, Utils.getMessage("give.given")
                .replace("%amount%", String.valueOf(item.getAmount()))
                .replace("%arrow%", arrow.getDisplayName())
                .replace("%player%", target.getName()));
        return true;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        if (args.length != 3) return null;
        return ArrowsPlugin.instance().getManager().getArrows().stream().map(Arrow::getName)
                .filter(x -> x.startsWith(args[2].toLowerCase())).collect(Collectors.toList());
    }

    @Override
    public String command() {
        return "give";
    }

    @Override
    public String permission() {
        return "ragearrows.give";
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

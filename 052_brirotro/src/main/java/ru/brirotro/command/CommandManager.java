package ru.brirotro.command;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import ru.brirotro.utils.Utils;

/**
 * Runs the sub-command named by the first argument; without one, lists the sender's sub-commands.
 */
public class CommandManager implements CommandExecutor, TabCompleter {

    private final List<CommandSub> commands = new ArrayList<>();

    public void registerCommand(CommandSub command) {
        commands.add(command);
    }

    private List<CommandSub> allowed(CommandSender sender) {
        return commands.stream().filter(x -> x.permission() == null || sender.hasPermission(x.permission())).collect(Collectors.toList());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            if (allowed(sender).isEmpty()) sender.sendMessage(Utils.color(Utils.getMessage("no-permission")));
            allowed(sender).forEach(x -> sender.sendMessage(Utils.color(x.description())));
            return true;
        }
        CommandSub sub = commands.stream().filter(x -> x.command().equalsIgnoreCase(args[0])).findFirst().orElse(null);
        if (sub == null) {
            sender.sendMessage(Utils.color(Utils.getMessage("unknown")));
        } else if (sub.permission() != null && !sender.hasPermission(sub.permission())) {
            sender.sendMessage(Utils.color(Utils.getMessage("no-permission")));
        } else if (sub.onlyPlayers() && !(sender instanceof Player)) {
            sender.sendMessage(Utils.color(Utils.getMessage("only-players")));
        } else if (!sub.execute(sender, args)) {
            // A false result means the arguments were wrong: show the sub-command's usage.
            sender.sendMessage(Utils.color(sub.description()));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            return allowed(sender).stream().map(CommandSub::command).filter(x -> x.startsWith(args[0].toLowerCase())).collect(Collectors.toList());
        }
        return allowed(sender).stream().filter(x -> x.command().equalsIgnoreCase(args[0])).findFirst()
                .map(x -> x.tab(sender, args)).orElse(null);
    }
}

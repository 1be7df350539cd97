package ru.rendavik.universaljoiner.commands;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

import ru.rendavik.universaljoiner.utils.Utils;

/**
 * The part's command (absent from the first commit; written from its callers): hands the first argument's
 * sub-command the rest of the arguments, checking permission and players-only, and shows the description when it
 * fails.
 */
public class CommandManager implements TabExecutor {

    private final List<CommandSub> subs;

    public CommandManager(CommandSub... subs) {
        this.subs = Arrays.asList(subs);
    }

    private CommandSub find(String name) {
        for (CommandSub sub : subs) {
            if (sub.command().equalsIgnoreCase(name)) {
                return sub;
            }
        }
        return null;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        CommandSub sub = args.length == 0 ? null : find(args[0]);
        if (sub == null) {
            return false;
        }
        if (sub.onlyPlayers() && !(sender instanceof Player) || !Utils.has(sender, sub.permission())) {
            return true;
        }
        if (!sub.execute(sender, Arrays.copyOfRange(args, 1, args.length))) {
            sender.sendMessage(sub.description());
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        CommandSub sub = args.length < 2 ? null : find(args[0]);
        return sub == null ? null : sub.tab(sender, Arrays.copyOfRange(args, 1, args.length));
    }
}

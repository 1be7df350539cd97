package ru.rendavik.universalcheck.commands;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.rendavik.universalcheck.tools.Utils;

/**
 * Absent from the first commit; written from its callers: the executor of the part's command (CheckPlugin sets it),
 * handing the first argument to the sub-command of that name, checking players-only and permission, and showing
 * the description when one fails.
 */
public class CommandManager implements CommandExecutor {

    private final List<CommandSub> subs = Arrays.asList(new CommandAlly(), new CommandBan(), new CommandConfess(), new CommandLeave());

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        CommandSub sub = null;
        for (CommandSub each : subs) {
            if (args.length > 0 && each.command().equalsIgnoreCase(args[0])) {
                sub = each;
                break;
            }
        }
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
}

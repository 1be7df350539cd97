package ru.alvonor.wmines;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wmines.commands.AddSalaryCommand;
import ru.alvonor.wmines.commands.CreateCommand;
import ru.alvonor.wmines.commands.RemoveCommand;
import ru.alvonor.wmines.commands.ResetCommand;
import ru.alvonor.wmines.commands.SalaryCommand;
import ru.alvonor.wmines.commands.SetSalaryCommand;
import ru.alvonor.wmines.commands.Sub;
import ru.alvonor.wmines.commands.TakeSalaryCommand;
import ru.alvonor.wmines.events.MoveListener;

/**
 * Main class of the part (absent from the first commit; written from its callers): registers `MoveListener` and hands
 * its command (the code's own name is hidden; the folder's is used) to the sub-commands by name or alias, players
 * only, checking permission, and shows the description when one fails.
 */
public class Main extends JavaPlugin implements CommandExecutor {

    private static Main instance;
    private final List<Sub> subs = Arrays.asList(new CreateCommand(), new RemoveCommand(), new ResetCommand(),
            new SalaryCommand(), new AddSalaryCommand(), new SetSalaryCommand(), new TakeSalaryCommand());

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        getServer().getPluginManager().registerEvents(new MoveListener(), this);
        getCommand("wmines").setExecutor(this);
    }

    private Sub find(String name) {
        for (Sub sub : subs) {
            if (sub.command().equalsIgnoreCase(name) || sub.aliases() != null && Arrays.asList(sub.aliases()).contains(name.toLowerCase())) {
                return sub;
            }
        }
        return null;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Sub sub = args.length == 0 ? null : find(args[0]);
        if (sub == null) {
            return false;
        }
        if (!(sender instanceof Player) || sub.permission() != null && !sender.hasPermission(sub.permission())) {
            return true;
        }
        if (!sub.execute((Player) sender, args)) {
            Utils.sendMessage((Player) sender, sub.description());
        }
        return true;
    }
}

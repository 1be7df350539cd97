package ru.alvonor.wcart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wcart.command.CommandClear;
import ru.alvonor.wcart.command.CommandOpen;
import ru.alvonor.wcart.command.CommandReload;
import ru.alvonor.wcart.command.CommandSub;

/**
 * Main class of the part (absent from the first commit): keeps the carts and hands the cart command to its
 * sub-commands by name or alias, checking permission and players-only, and shows the description when one fails.
 */
public class CartPlugin extends JavaPlugin implements CommandExecutor, TabCompleter {

    private static CartPlugin instance;
    private final List<CommandSub> subs = Arrays.asList(new CommandOpen(), new CommandClear(), new CommandReload());
    private CartManager cartManager;

    public static CartPlugin getInstance() {
        return instance;
    }

    public CartManager getCartManager() {
        return cartManager;
    }

    @Override
    public void onEnable() {
        instance = this;
        cartManager = new CartManager();
        getCommand("wcart").setExecutor(this);
        getCommand("wcart").setTabCompleter(this);
    }

    private CommandSub find(String name) {
        for (CommandSub sub : subs) {
            if (sub.command().equalsIgnoreCase(name) || sub.aliases() != null && sub.aliases().contains(name.toLowerCase())) {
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
        if (sub.permission() != null && !sender.hasPermission(sub.permission()) || sub.onlyPlayers() && !(sender instanceof Player)) {
            return true;
        }
        if (!sub.execute(sender, Arrays.copyOfRange(args, 1, args.length))) {
            sender.sendMessage(sub.description());
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            List<String> names = new ArrayList<>();
            subs.forEach(sub -> names.add(sub.command()));
            return names;
        }
        CommandSub sub = find(args[0]);
        return sub == null ? null : sub.tab(sender, args);
    }
}

package ru.rendavik.universalaxe;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.rendavik.universalaxe.command.CommandReload;
import ru.rendavik.universalaxe.command.CommandSub;

/**
 * Main class of the part (absent from the first commit): hands its command to `CommandReload`, checking permission
 * and players-only, and shows the description when it fails.
 */
public class AxesPlugin extends JavaPlugin {

    private static AxesPlugin instance;

    public static AxesPlugin getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        CommandSub reload = new CommandReload();
        getCommand("universalaxe").setExecutor((sender, command, label, args) -> {
            if (reload.permission() != null && !sender.hasPermission(reload.permission())
                    || reload.onlyPlayers() && !(sender instanceof Player)) {
                return true;
            }
            if (!reload.execute(sender, args)) {
                sender.sendMessage(reload.description());
            }
            return true;
        });
    }
}

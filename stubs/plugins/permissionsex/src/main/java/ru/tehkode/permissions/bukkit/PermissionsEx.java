// Stand-in for the PermissionsEx plug-in's API (the real plug-in can't be had): its main class.
package ru.tehkode.permissions.bukkit;

import java.io.File;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {
    private static PermissionManager manager;

    @Override
    public void onEnable() {
        saveResource("permissions.yml", false);
        manager = new PermissionManager(new File(getDataFolder(), "permissions.yml"));
    }

    /** /pex reload: reads permissions.yml again. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            return false;
        }
        manager.load();
        sender.sendMessage("Permissions reloaded");
        return true;
    }

    public static PermissionManager getPermissionManager() {
        return manager;
    }

    public static PermissionUser getUser(Player player) {
        return manager.getUser(player);
    }

    public static PermissionUser getUser(String name) {
        return manager.getUser(name);
    }
}

// Stand-in for the PlayerPoints plug-in's API (the real plug-in can't be had): its main class.
package org.black_ixx.playerpoints;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerPoints extends JavaPlugin {
    private final PlayerPointsAPI api = new PlayerPointsAPI();

    public PlayerPointsAPI getAPI() {
        return api;
    }

    /** `/points look PLAYER` shows a balance, `/points give PLAYER AMOUNT` adds to it. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length < 2 || !args[0].equals("look") && !(args[0].equals("give") && args.length > 2)) {
            return false;
        }
        java.util.UUID id = Bukkit.getOfflinePlayer(args[1]).getUniqueId();
        if (args[0].equals("give")) {
            api.give(id, Integer.parseInt(args[2]));
        }
        sender.sendMessage(args[1] + " has " + api.look(id) + " points");
        return true;
    }
}

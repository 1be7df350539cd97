/*
 * Grants a donate group when the command comes from a non-player sender. Given a player name and a
 * group key, it runs that group's configured commands as the console and sends its messages to
 * every online player and to the console. It then logs the grant, or an unknown-group error, to
 * the user data file. Player senders get false back, so Bukkit shows the command usage.
 */
package ru.dramefen.TelberixDonate.commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.dramefen.TelberixDonate.TelberixDonate;
import ru.dramefen.TelberixDonate.tools.DataUsers;
import ru.dramefen.TelberixDonate.tools.Utils;

public class DonateCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        FileConfiguration c = TelberixDonate.getInstance().getConfig();
        if (!(sender instanceof Player)) {
            if (args.length != 2){
                Utils.sendMessage(sender, Utils.getMessage("use"));
            return true;}
            String player = args[0];
            String donate = args[1];
            // A group counts as existing only if its display string is set. For example, "Steve
            // vip" with no groups.vip.display set logs an error and runs nothing.
            if (c.getString("groups." + donate + ".display") == null) {
                Utils.sendMessage(sender, Utils.getMessage("error"));
                // Entries are keyed by date and time, so a later entry with the same key replaces
                // the earlier one.
                DataUsers.get().set(Utils.getDate() + "-" + Utils.getTime(), "Игрок " + player + " ОШИБКА ВЫДАЧИ донат" + donate + " не найден! message:error");
                DataUsers.saveDataUsers();
                return true;
            }
            List<String> cmds = Utils.getStringList("groups." + donate + ".commands");
            // Each command runs as the console with the raw name argument put in place of
            // <player>.
            cmds.forEach(x -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), x.replace("<player>", player)));
            List<String> message = Utils.getStringList("groups." + donate + ".message");
            message.forEach(x -> {
                for (Player op : Bukkit.getOnlinePlayers()) {
                    op.sendMessage(Utils.color(x.replace("<player>", player).replace("<display>", Utils.getString("groups." + donate + ".display"))));
                }
                Bukkit.getConsoleSender().sendMessage(Utils.color(x.replace("<player>", player).replace("<display>", Utils.getString("groups." + donate + ".display"))));
            });
            DataUsers.get().set(Utils.getDate() + "-" + Utils.getTime(), "Игрок " + player + " получил донат [" + Utils.getString("groups." + donate +".display") + ", " + donate + "] message:displayed");
            DataUsers.saveDataUsers();
            return true;

        }
        return false;

    }
}

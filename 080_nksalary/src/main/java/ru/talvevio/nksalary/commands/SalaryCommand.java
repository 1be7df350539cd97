/*
 * Pays a player their group's configured salary when they run the salary command, at most once per
 * that group's cooldown. The player's primary group comes from the Vault permission service, is
 * lowercased and must be a key under the groups config section. The salary, cooldown and cooldown
 * message are read from that group's entry. Last payout times are kept in SalaryData, so a player
 * with no recorded time is paid at once.
 */
package ru.talvevio.nksalary.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.talvevio.nksalary.Main;
import ru.talvevio.nksalary.SalaryData;
import ru.talvevio.nksalary.utils.Utils;

public class SalaryCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String labels, String[] args) {
        // Non-player senders are ignored silently, but true is still returned so no usage text is
        // shown.
        if(!(sender instanceof Player)) return true;
        Player player = (Player) sender;

        if(player.hasPermission("nksalary.command.salary")) {
            // Lowercased so the timestamp key matches whatever capitalisation the name has.
            String name = player.getName().toLowerCase();
            String group = Main.getPermission().getPrimaryGroup(player);

            if(!Utils.getConfig().getConfigurationSection("groups").getKeys(false).contains(group.toLowerCase())) {
                Utils.sendMessage(player, Utils.getMessage("group-null"));
                return true;
            }

            if(!SalaryData.data.containsKey(name)){
                double salary = Utils.getDouble("groups." + group.toLowerCase() + ".salary");
                Main.getEconomy().depositPlayer(player.getName(), salary);
                SalaryData.data.put(name, System.currentTimeMillis());
                Utils.sendMessage(player, Utils.getMessage("successfully").replace("%salary%", String.valueOf(salary)));
                return true;
            }

            // Elapsed milliseconds since the last payout. With a cooldown of 3600, the threshold
            // is 3,600,000 ms, so a player paid 1,800,000 ms ago is refused.
            long cooldown = System.currentTimeMillis() - SalaryData.data.get(name);

            // cooldown is configured in seconds
            if(cooldown < Utils.getInt("groups." + group.toLowerCase() + ".cooldown") * 1000L) {
                Utils.sendMessage(player, Utils.getString("groups." + group.toLowerCase() + ".cooldown-message"));
                return true;
            }

            // Same payout as the first-time branch; storing the new timestamp restarts the
            // cooldown window.
            double salary = Utils.getDouble("groups." + group.toLowerCase() + ".salary");
            Main.getEconomy().depositPlayer(player.getName(), salary);
            SalaryData.data.put(name, System.currentTimeMillis());
            Utils.sendMessage(player, Utils.getMessage("successfully").replace("%salary%", String.valueOf(salary)));
            return true;
        } else {
            Utils.sendMessage(player, Utils.getMessage("no-permission"));
            return true;
        }
    }
}

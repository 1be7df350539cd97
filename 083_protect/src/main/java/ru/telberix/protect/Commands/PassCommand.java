/*
 * Runs the password command for players carrying "admin" metadata. A matching password clears that
 * flag, adds the player to the plugin's player data and notifies every online holder of
 * "uprotect.admin". A wrong one is counted per player. Once the count reaches
 * settings.max_wrong_password, each further miss alerts admins and runs the configured console
 * commands instead of counting. The flag is set on join by EventDetect, and clearing it here lifts
 * the restrictions DisableEvents applies.
 */
package ru.telberix.protect.Commands;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.telberix.protect.Main;
import ru.telberix.protect.Tools.Utils;

public class PassCommand implements CommandExecutor {


    /**
     * Wrong attempts keyed by Player object; the first miss stores 1 and each later miss adds one.
     */
    private Map<Player,Integer> wrongs = new HashMap<>();


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)) {
            Utils.sendMessage(sender,Utils.getConfig().getString("messages.console"));
            return true;
        }
        Player p = (Player)sender;

        if(!p.hasPermission("protect.comamnd.pass")) {
            Utils.sendMessage(p,Utils.getConfig().getString("messages.permission"));
            return true;
        }

        // hasCheck is true only while the flag is attached, so players who are not awaiting the
        // password get the "already" message.
        if(!hasCheck(p.getPlayer())) {
            Utils.sendMessage(p,Utils.getConfig().getString("messages.already"));
            return true;
        }

        if(args.length==0) {

            Utils.sendMessage(p,Utils.getConfig().getString("messages.usage"));

            return true;
        }

        // The password is matched case-insensitively and before the limit check, so a correct
        // entry succeeds even after the limit was reached.
        if(args[0].equalsIgnoreCase(Main.getInstance().getConfig().getString("settings.pass"))) {
            
            p.removeMetadata("admin",Main.getInstance());
            
            Main.getInstance().getDataPlayer().addPlayer(p);

            Utils.sendMessage(p,Utils.getConfig().getString("messages.successful"));

            for(Player admin : Bukkit.getOnlinePlayers()) {
                if(admin.hasPermission("uprotect.admin")) {
                    Utils.sendMessage(admin,Utils.getConfig().getString("messages.admin_successfulauth").replace("<player>",p.getName()));
                }
            }

            return true;
        }

        // Example with a limit of 3: the first three misses store 1, 2 and 3. The fourth call sees
        // 3>=3 and takes this branch, which returns without incrementing.
        if(wrongs.containsKey(p) && wrongs.get(p)>=Utils.getInt("settings.max_wrong_password")) {

            for(Player admin : Bukkit.getOnlinePlayers()) {
                if(admin.hasPermission("uprotect.admin")) {
                    Utils.sendMessage(admin,Utils.getConfig().getString("messages.admin_wrongauth").replace("<player>",p.getName()));
                }
            }

            Utils.getStringList("messages.command_wrongpass").forEach(x -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(),x.replace("<player>",p.getName())));

            return true;
        }

        // The remaining count is computed before the increment. With a limit of 3 the first miss
        // reports 3, the second 2 and the third 1.
        Utils.sendMessage(p,Utils.getConfig().getString("messages.wrong").replace("<amount>",
                wrongs.containsKey(p) ? ""+  (Utils.getInt("settings.max_wrong_password")-wrongs.get(p)) :  ""+Utils.getInt("settings.max_wrong_password")));

        if(wrongs.containsKey(p)) {
            wrongs.put(p,wrongs.get(p)+1);
        }
        else {
            wrongs.put(p,1);
        }

        return true;
    }

    /**
     * True when any "admin" metadata value is attached, whatever plugin set it.
     */
    public boolean hasCheck(Player p) {

        if(p.getMetadata("admin").size()>0) return true;

        return false;
    }

}

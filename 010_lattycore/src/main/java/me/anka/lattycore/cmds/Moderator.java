/*
 * Lets holders of lc.moderator delete WorldGuard regions, or add themselves as owner, in the world
 * named "world". loadRegions must run before any command, because it fills the static list of
 * protected region names and the group-to-number map from config. Protected names are matched
 * case-insensitively. Region lookups use the argument lowercased. Each subcommand checks the
 * argument count, then the protected list, then whether the region exists, before changing
 * anything.
 */
package me.anka.lattycore.cmds;

import java.util.HashMap;
import java.util.List;

import me.anka.lattycore.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Moderator implements CommandExecutor {

    /**
     * Names from "blocked regions" that neither subcommand may act on.
     */
    public static List<String> regions;
    /**
     * Maps each key under "groups" to its integer value; it is not read in this class.
     */
    public static HashMap<String, Integer> permissions;

    public static void loadRegions() {
        regions = Main.getInstance().getConfig().getStringList("blocked regions");
        permissions = new HashMap<>();
        // Requires a "groups" section in the config, since getConfigurationSection yields null
        // when it is absent; getKeys(false) returns only direct children.
        for (String group : Main.getInstance().getConfig().getConfigurationSection("groups").getKeys(false)) {
            // getInt returns 0 when the value is not a number.
            int blocks = Main.getInstance().getConfig().getInt("groups." + group);
            permissions.put(group, blocks);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;
        if (!p.hasPermission("lc.moderator")) {
            p.sendMessage(" §e[!] §fВы не являетесь модератором!");
            return true;
        }
        if (args.length == 0) {
            p.sendMessage(" §e⬡ §c§lКоманды модератора §e⬡");
            p.sendMessage("§e[!] §fУдалить регион - /mod removerg название");
            p.sendMessage("§e[!] §fДобавить себя в регион - /mod addrg название");

            return true;
        }
        if (args[0].equalsIgnoreCase("removerg")) {
            if (args.length == 1  ) {
                p.sendMessage("§e[!] §fУкажите название региона!");
                return true;
            }
            // Runs before the existence check, so a protected name gets the "cannot delete" reply
            // even if no such region exists.
            for (String notallowed : regions) {
                if (args[1].equalsIgnoreCase(notallowed)) {
                    p.sendMessage("§e[!] §fЭтот регион нельзя удалить!");
                    return true;
                }
            }
            // The key is lowercased before the lookup, so "Spawn" and "spawn" resolve to the same
            // region entry.
            if (!Main.getWorldGuard().getRegionManager(Bukkit.getWorld("world")).getRegions().containsKey(args[1].toLowerCase())) {
                p.sendMessage("§e[!] §fРегион не найден!");
                return true;
            }
            Main.getWorldGuard().getRegionManager(Bukkit.getWorld("world")).removeRegion(args[1].toLowerCase());
            p.sendMessage("§e[!] §fРегион успешно удалён!");
        }

        // removerg does not return early, but its argument cannot also equal "addrg", so at most
        // one branch acts per call.
        if (args[0].equalsIgnoreCase("addrg")) {
            if (args.length == 1) {
                p.sendMessage("§e[!] §fУкажите название региона!");
                return true;
            }
            for (String notallowed : regions) {
                if (args[1].equalsIgnoreCase(notallowed)) {
                    p.sendMessage("§e[!] §fВы не можете добавить себя в этот регион!");
                    return true;
                }
            }
            if (!Main.getWorldGuard().getRegionManager(Bukkit.getWorld("world")).getRegions().containsKey(args[1].toLowerCase())) {
                p.sendMessage("§e[!] §fРегион не найден!");
                return true;
            }

            // Owners are checked by player name, so someone already listed is not added a second
            // time.
            if (Main.getWorldGuard().getRegionManager(Bukkit.getWorld("world")).getRegion(args[1].toLowerCase()).getOwners().contains(p.getName())) {
                p.sendMessage("§e[!] §fВы уже состоите в регионе!");
                return true;
            }

            Main.getWorldGuard().getRegionManager(Bukkit.getWorld("world")).getRegion(args[1].toLowerCase()).getOwners().addPlayer(p.getName());
            p.sendMessage("§e[!] §fВы успешно добавлены в регион!");
        }

        // Every path returns true, so Bukkit never shows the command's usage text.
        return true;
    }
}

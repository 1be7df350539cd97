/*
 * Turns a player's WorldEdit selection into the arena. It checks the sender type and permission,
 * then creates a WorldGuard region named after the configured schematic name and sets its priority
 * and flags. It copies the selection's corner block coordinates into the plugin's shared region
 * fields, saves them to the data file, and restarts the repeating regen task. Schematic reads
 * those fields each time RegenTask runs, so they define the box that gets refilled.
 */
package me.norrarel.destroyspleef;

import com.sk89q.worldedit.bukkit.selections.Selection;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.logging.Level;
import java.util.logging.Logger;

import me.norrarel.libs.Messages;
import me.norrarel.libs.Utils;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Класс который устанавливает регион арены по выделению игрока.
 */
public class CommandSet {

    /**
     * Set
     *
     * @param sender - источник команды
     */
    public static void set(CommandSender sender) {
        Messages messages = DestroySpleef.getInstance().messages;

        // Only players are accepted, because the selection is looked up per player.
        if (!(sender instanceof Player)) {
            messages.sendMsg(sender, messages.getMessage("player_only_command"));
            return;
        }
        DestroySpleef plugin = DestroySpleef.getInstance();
        Config config = plugin.config;
        String player_name = sender.getName();

        if (!Utils.hasPerm(sender, Perms.SET.getPermission(), messages)) {

            return;
        }
        Player player = (Player) sender;
        Selection sel = plugin.wep.getSelection(player);

        // A null selection means the player has not selected anything with WorldEdit yet.
        if (sel == null) {
            messages.sendMsg(sender, messages.getMessage("commands.set.no_selection").replace("{SENDER}", player_name), true);
            return;
        }

        Location max = sel.getMaximumPoint();
        Location min = sel.getMinimumPoint();
        String worldName = sel.getWorld().getName();

        try {
            // A failure here is only logged, and execution continues to the getRegion lookup
            // below.
            WorldGuardUtil.createRegion(player, config.schematicName);
        } catch (Exception ex) {
            Logger.getLogger(CommandSet.class.getName()).log(Level.SEVERE, null, ex);
        }

        ProtectedRegion pr = WorldGuardUtil.getRegion(sel.getWorld(), config.schematicName);
        pr.setPriority(11);
        pr.setFlag(DefaultFlag.PVP, StateFlag.State.DENY);
        pr.setFlag(DefaultFlag.BUILD, StateFlag.State.ALLOW);

        // The fields are set in memory before the save, so the next regen uses the new box even if
        // saveData fails to write the file.
        plugin.region_world = worldName;
        plugin.region_max_x = max.getBlockX();
        plugin.region_max_y = max.getBlockY();
        plugin.region_max_z = max.getBlockZ();
        plugin.region_min_x = min.getBlockX();
        plugin.region_min_y = min.getBlockY();
        plugin.region_min_z = min.getBlockZ();

        FileData.saveData(plugin.region_world,
                plugin.region_max_x,
                plugin.region_max_y,
                plugin.region_max_z,
                plugin.region_min_x,
                plugin.region_min_y,
                plugin.region_min_z);

        // cancelTasks removes every task this plugin scheduled, so only the new regen task
        // remains. regenTimer is multiplied by 20 ticks per second, so a value of 30 gives a first
        // delay and a period of 600 ticks.
        plugin.scheduler.cancelTasks(plugin);
        plugin.scheduler.scheduleSyncRepeatingTask(plugin, new RegenTask(), config.regenTimer * 20, config.regenTimer * 20);
    }

}

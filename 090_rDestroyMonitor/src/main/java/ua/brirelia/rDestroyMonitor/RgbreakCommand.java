/*
 * Handles /rgbreak for holders of rdestroy.cmd by resolving a world and region name, from the
 * arguments or from where the player stands, and passing them to the show manager. It always
 * returns true, so Bukkit never prints the command's own usage.
 */
package ua.brirelia.rDestroyMonitor;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ua.brirelia.rDestroyMonitor.destroy.DestroyDataManager;

public class RgbreakCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("rdestroy.cmd")){
            Core.getPlugin(Core.class).sendMessages(sender, "messages.no-perm");
            return true;
        }

        String rg;
        String world;

        // One or two arguments mean region then optional world; with only a region the player's
        // world is used, so the console must give both.
        if (args.length > 0 && args.length < 3) {
            rg = args[0];
            if (args.length == 2){
                world = args[1];
            } else {
                if (!(sender instanceof Player)){
                    Core.getPlugin(Core.class).sendMessages(sender, "messages.usage");
                    return true;
                }
                world = ((Player) sender).getWorld().getName();
            }
        } else {
            // Zero or three or more arguments fall back to the player's current region; consoles
            // and players outside any region get the usage message.
            ProtectedRegion region;
            if (!(sender instanceof Player)
                    || (region = DestroyDataManager.getRegion(((Player) sender).getLocation())) == null){
                Core.getPlugin(Core.class).sendMessages(sender, "messages.usage");
                return true;
            }
            world = ((Player) sender).getWorld().getName();
            rg = region.getId();
        }

        Core.getShowManager().showRegionData(world, rg, sender);
        return true;
    }
}

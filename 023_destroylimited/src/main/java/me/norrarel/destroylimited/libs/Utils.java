/*
 * Two checks that report failure instead of throwing: creating the plugin's data folder, and
 * requiring that a command sender be a player.
 */
package me.norrarel.destroylimited.libs;

import java.io.File;
import java.util.logging.Logger;

import me.norrarel.destroycore.libs.Messages;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Utils {
    
    public static boolean createDataFolder(Plugin plugin) {
        
        File folder = plugin.getDataFolder();
        String folder_name = folder.getName();
        Logger log = plugin.getLogger();
        
        if (!folder.exists()) {
            // mkdir creates only the last directory, so it fails if the parent is missing. Both
            // outcomes are logged at info level, and false is returned only on this failure.
            if (folder.mkdir())
                log.info("Создана папка данных "
                        .concat("\"").concat(folder_name).concat("\"").concat("."));
            else {
                log.info("Не удалось создать папку данных "
                        .concat("\"").concat(folder_name).concat("\"").concat("."));
                return false;
            }
        }
        return true;
    }
        
    
    public static boolean hasPlayer(CommandSender sender, Messages messages) {
        // Non-players get the player-only message and false; the prefix flag has no effect for the
        // console, since sendMsg turns it off there.
        if (!(sender instanceof Player)){
            messages.sendMsg(sender,
                messages.getMessage("messages.player_only_command"),
                true);
            return false;
        }
        return true;
    }
}

/*
 * Static helpers that reach the running plugin through DestroyRoulette.getInstance(). They check
 * whether a location is in an allowed WorldGuard region, check whether a player is in the
 * configured PermissionsEx group, and look up the stored nickname for a name in DsCore's player
 * map. The first two return a fixed answer when their plugin is not enabled.
 */
package me.norrarel.destroyroulette.common;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.config.Config;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Utils {

    /**
     * Проверка региона на валидность
     */
    public static boolean isRegionAllowed(Location loc) {
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        String plugin_name = "WorldGuard";
        // Without WorldGuard every location passes.
        if (!plugin.pm.isPluginEnabled(plugin_name)) {
            return true;
        }
        Config config = plugin.config;
        if (config.regionsAllowedEnabled) {
            RegionManager regionManager = ((WorldGuardPlugin) plugin.pm.getPlugin(plugin_name)).getGlobalRegionManager().get(loc.getWorld());
            ApplicableRegionSet set = regionManager.getApplicableRegions(loc);
            // A location passes if any region covering it has a lowercased id in the config set; a
            // location in no region, or only in unlisted ones, fails. Config stores the names in
            // lowercase to match.
            if (set.size() > 0) {
                for (ProtectedRegion region : set) {
                    if (config.regionsAllowed.contains(region.getId().toLowerCase())) {
                        return true;
                    }
                }
            }
            return false;
        }
        // With the region filter turned off in config, every location passes.
        return true;
    }

    /**
     * Игрок в определенной группе
     *
     * @param player Игрок
     */
    public static boolean isPlayerInGroup(Player player) {
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        if (plugin.pm.isPluginEnabled("PermissionsEx")) {
            // Membership is checked in the player's current world, with false passed through to
            // inGroup.
            return PermissionsEx.getPermissionManager().getUser(player).inGroup(plugin.config.offGroupName, player.getWorld().getName(), false);
        }
        // Without PermissionsEx the player always counts as not in the group.
        return false;
    }

    public static String getRealNickname(String player_name) {
        // The key is the lowercased name; with no record the input comes back as given, otherwise
        // the stored nickname replaces it.
        PlayerData player_data = DsCore.dscore_players.get(player_name.toLowerCase());
        if (player_data != null) {
            player_name = player_data.getNickname();
        }
        return player_name;
    }

}

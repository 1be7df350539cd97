/*
 * Reports which online players stand outside any WorldGuard region with id spawn. It filters the
 * online players through check, collects their names, and sends the count followed by a
 * comma-separated list.
 */
package me.anka.lj;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NotSpawnPlayers implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders without anka.top get no reply at all, and returning true also suppresses the
        // usage message.
        if(!sender.hasPermission("anka.top"))
            return true;

        List<Player> players = Bukkit.getOnlinePlayers().stream()
                .filter(this::check)
                .collect(Collectors.toList());

        List<String> playernames = new ArrayList<>();
        players.forEach(player -> playernames.add(player.getName()));

        // The {size} placeholder is filled with the filtered count, so four players outside spawn
        // shows 4.
        sender.sendMessage("§c[!] §fИгроки, находящиеся не на спавне (§e{size}§f):"
                .replace("{size}", String.valueOf(players.size())));

        sender.sendMessage("§c" + StringUtils.join(playernames, ", "));
        return true;
    }

    /**
     * A player counts as outside spawn unless a region covering their location has the id spawn,
     * compared case-insensitively so SPAWN also matches; a spot covered by no region passes.
     */
    private boolean check(Player player) {
        Set<ProtectedRegion> regions = Main.getWorldGuard().getRegionManager(player.getWorld())
                .getApplicableRegions(player.getLocation()).getRegions();

        for (ProtectedRegion region : regions) {
            if (region.getId().equalsIgnoreCase("spawn"))
                return false;
        }
        return true;
    }

}

/*
 * Releases a frozen player, restoring their walk speed and teleporting them back to their stored
 * location. Arrests are held as ArestPlayer records in the DFT instance, looked up by the admin or
 * by the arrested player's name. An admin who has an active arrest releases it at once, whatever
 * arguments they give. Otherwise the named arrest is released when the caller has freeze.admin or
 * is the admin who made it, and that admin is notified.
 */
package ru.dalvovio.dft.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.dalvovio.dft.ArestPlayer;
import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.utils.TitleUtils;

public class UnfreezeCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;
        if(!player.hasPermission("freeze.use")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance()
                    .getConfig().getString("PERMISSION_MESSAGE")));
            return false;
        }
        // This branch runs before argument checks, so an admin with an active arrest cannot target
        // another player with this command.
        ArestPlayer check = DFT.getInstance().getArestPlayerByAdmin(player);
        if(check != null) {
            // The arrest is dropped before the online check, so it is cleared even when the
            // arrested player is offline. An offline player then gets no speed reset and no
            // teleport.
            DFT.getInstance().getArestedPlayers().remove(check.getArested());
            Player arested = Bukkit.getPlayerExact(check.getArested());
            if(arested != null) {
                TitleUtils.removeTitle(arested);
                TitleUtils.sendTitle(arested,
                        DFT.getInstance().getConfig()
                                .getString("FREEZE.UNFREEZE_BAR.UP")
                                .replace("{admin}", check.getAdmin()),
                        DFT.getInstance().getConfig()
                                .getString("FREEZE.UNFREEZE_BAR.DOWN")
                                .replace("{admin}", check.getAdmin()),
                        1, 80, 1);
                // 0.2 is Bukkit's default walk speed, which undoes the freeze.
                arested.setWalkSpeed(0.2f);
                // The player is returned to the location saved when the arrest was recorded.
                arested.teleport(check.getLastLocation());
            }
            // The admin's title is cleared as well, since both sides of an arrest may carry one.
            TitleUtils.removeTitle(player);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    "&eВы освободили игрока: &f"+check.getArested()));
            return true;
        }

        if(args.length == 0) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eАрестовать/освободить игрока:"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &b/freeze ник"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &b/unfreeze ник"));
            return false;
        }

        ArestPlayer arested = DFT.getInstance().getArestPlayer(args[0]);
        if(arested == null) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eЭтот игрок не арестован"));
            return false;
        }
        // Without freeze.admin, a player may release only an arrest they made themselves, with the
        // name compared case-insensitively.
        if(!player.hasPermission("freeze.admin") && !arested.getAdmin().equalsIgnoreCase(player.getName())) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance()
                    .getConfig().getString("PERMISSION_MESSAGE")));
            return false;
        }
        // The online player is looked up before the record is removed, and the arrested name is
        // read from the record itself.
        Player arestPlayer = Bukkit.getPlayerExact(arested.getArested());
        DFT.getInstance().getArestedPlayers().remove(arested.getArested());
        if(arestPlayer != null) {
            TitleUtils.removeTitle(arestPlayer);
            TitleUtils.sendTitle(arestPlayer,
                    DFT.getInstance().getConfig().getString("FREEZE.UNFREEZE_BAR.UP")
                            .replace("{admin}", player.getName()),
                    DFT.getInstance().getConfig().getString("FREEZE.UNFREEZE_BAR.DOWN")
                            .replace("{admin}", player.getName()),
                    1, 80, 1);
            // The same restore steps as the admin branch are used, but {admin} shows the player
            // who ran the command.
            arestPlayer.setWalkSpeed(0.2f);
            arestPlayer.teleport(arested.getLastLocation());
        }

        // Bukkit.getPlayer can match an online player by a name prefix, unlike getPlayerExact
        // above. Here it notifies the arrest's original admin, which can be the caller.
        Player admin = Bukkit.getPlayer(arested.getAdmin());
        if(admin != null) {
            TitleUtils.removeTitle(admin);
            TitleUtils.sendTitle(admin, "&4" + player.getName()+" &eосвободил вашего арестованного",
                    "", 1, 80, 1);
            admin.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    "&4"+player.getName()+" &eосвободил вашего арестованного"));
        }
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                "&eВы освободили игрока: &f"+arested.getArested()));
        return true;
    }
}

/*
 * Handles the torsanex command and its tab completion. With no arguments it prints the configured
 * help lines, and reload re-reads config.yml from the data folder. give <player> <type> builds
 * armor pieces through ItemUtil and puts them in the target's inventory. Every reply text comes
 * from the Messages section of the config and passes through Utils.colorize.
 */
package org.torsanex.command;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.torsanex.Main;
import org.torsanex.armortype.ArmorType;
import org.torsanex.utils.ItemUtil;
import org.torsanex.utils.Utils;

public class TorsaNexCommand implements CommandExecutor, TabCompleter {

    private List<String> subcommands = Arrays.asList("reload", "give");
    private List<String> types = Arrays.asList("helmet", "chestplate", "leggings", "boots", "full");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(args.length == 0) {

            Main.getInstance().getConfig().getStringList("Messages.help").forEach(msg -> sender.sendMessage(Utils.colorize(msg.replaceAll("%version%", Main.getInstance().getDescription().getVersion()))));

            return true;
        }
        // This check is case-sensitive, so only the lowercase names pass, even though the branches
        // below compare while ignoring case.
        if(!subcommands.contains(args[0])) {

            sender.sendMessage(Utils.colorize(Main.getInstance().getConfig().getString("Messages.unknown-command")));

            return true;
        }
        if(args[0].equalsIgnoreCase("reload")) {
            try {
                // Reads the file into the existing config object. On a read or YAML error the
                // stack trace is printed, and the sender gets a fixed message instead of the
                // reload text.
                Main.getInstance().getConfig().load(new File(Main.getInstance().getDataFolder(), "config.yml"));
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
                sender.sendMessage("Could not reload config.yml, see console for details.");

                return true;
            }
            sender.sendMessage(Utils.colorize(Main.getInstance().getConfig().getString("Messages.reload")));

            return true;
        }
        if(args[0].equalsIgnoreCase("give")) {

            // Missing arguments are asked for one at a time: one argument means no player was
            // given, and two means no type was given.
            if(args.length == 1) {
                sender.sendMessage(Utils.colorize(Main.getInstance().getConfig().getString("Messages.give.enter-player")));

                return true;
            } else if(args.length == 2) {
                sender.sendMessage(Utils.colorize(Main.getInstance().getConfig().getString("Messages.give.enter-type")));

                return true;
            }
            if(!Utils.isOnline(args[1])) {
                sender.sendMessage(Utils.colorize(Main.getInstance().getConfig().getString("Messages.give.player-offline")));

                return true;
            }
            Player target = Bukkit.getPlayer(args[1]);
            String type = args[2];

            // Types match while ignoring case, so Helmet and HELMET both work.
            if(!types.contains(type.toLowerCase())) {

                sender.sendMessage(Utils.colorize(Main.getInstance().getConfig().getString("Messages.give.unknown-type")));

                return true;
            }

            // The confirmation is sent before the items are created and handed over.
            sender.sendMessage(Utils.colorize(Main.getInstance().getConfig().getString("Messages.give.gived").replaceAll("%player%", target.getName())));

            switch (type.toLowerCase()) {
                case "helmet":
                    give(target, new ItemUtil(ArmorType.HELMET).getArmor());
                    break;
                case "chestplate":
                    give(target, new ItemUtil(ArmorType.CHESTPLATE).getArmor());
                    break;
                case "leggings":
                    give(target, new ItemUtil(ArmorType.LEGGINGS).getArmor());
                    break;
                case "boots":
                    give(target, new ItemUtil(ArmorType.BOOTS).getArmor());
                    break;
                // Each of the four pieces is built and given separately, so each one can overflow
                // on its own.
                case "full":
                    give(target, new ItemUtil(ArmorType.HELMET).getArmor());
                    give(target, new ItemUtil(ArmorType.CHESTPLATE).getArmor());
                    give(target, new ItemUtil(ArmorType.LEGGINGS).getArmor());
                    give(target, new ItemUtil(ArmorType.BOOTS).getArmor());
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * addItem returns the stacks that did not fit, and each of them is dropped at the target's
     * location, so a full inventory loses nothing.
     */
    private static void give(Player target, ItemStack item) {
        for (ItemStack left : target.getInventory().addItem(item).values()) {
            target.getWorld().dropItemNaturally(target.getLocation(), left);
        }
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // The first argument lists the subcommands, and the third lists the types after give.
        // Returning null in other cases lets Bukkit suggest online player names, which covers the
        // player argument.
        if (args.length == 1) {
            return subcommands;
        } else if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
            return types;
        }
        return null;
    }
}

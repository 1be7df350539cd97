/*
 * Routes "/prefix" arguments to the subcommand classes, first by argument count and then by the
 * lowercased first word, so "SET" and "set" behave alike. Zero arguments, unknown words and more
 * than two arguments print the help menu. "admin reload" is the only admin action and needs its
 * own permission before the plugin reloads.
 */
package me.norrarel.detroymyprefix.commands;

import me.norrarel.detroymyprefix.DestroyMyPrefix;
import me.norrarel.dscore.libs.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    private final DestroyMyPrefix plugin;

    /**
     * Keeps the plugin instance it is registered with, which is used for messages and reloading.
     */
    public Commands(DestroyMyPrefix plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Messages messages = plugin.messages;

        switch (args.length) {

            case (0) -> {
                getHelp(sender);
            }

            case (1) -> {
                switch (args[0].toLowerCase()) {

                    case ("set") -> {
                        // A bare "set" forwards an empty prefix, which CommandSet rejects as empty
                        // after its permission and cooldown checks.
                        CommandSet.set(sender, "");
                    }

                    case ("on") -> {
                        CommandOn.prefixon(sender);
                    }

                    case ("off") -> {
                        CommandOff.prefixoff(sender);
                    }

                    case ("reset") -> {
                        CommandReset.reset(sender);
                    }

                    default -> {
                        getHelp(sender);
                    }
                }
            }

            case (2) -> {
                switch (args[0].toLowerCase()) {

                    case ("set") -> {
                        // Only args[1] is used, so a prefix cannot contain real spaces; the help
                        // text points users to - and _ instead.
                        CommandSet.set(sender, args[1]);
                    }

                    case ("admin") -> {

                        switch (args[1].toLowerCase()) {

                            case ("reload") -> {
                                if (sender.hasPermission("myprefix.admin.reload")) {
                                    plugin.reloadPlugin(sender);
                                } else {
                                    sender.sendMessage(messages.getMessage("not_have_permission")
                                            .replace("{SENDER}", ((Player) sender).getName()));
                                }
                            }
                        }


                    }

                    default -> {
                        getHelp(sender);
                    }
                }
            }

            default -> {
                getHelp(sender);
            }
        }
        // Always returning true keeps Bukkit from printing the command's usage text, since this
        // class sends its own help instead.
        return true;
    }

    /**
     * Sends the same fixed menu for every fallback case, to players and console alike.
     */
    private void getHelp(CommandSender sender) {
        sender.sendMessage("§8=================§5§lМеню личных префиксов§8=================");
        sender.sendMessage("§6/prefix set §8- §fУстановить префикс §8(§6- и _ заменяют пробелы§8)");
        sender.sendMessage("§6/prefix off §8- §fОтключить префикс");
        sender.sendMessage("§6/prefix on §8- §fВключить префикс");
        sender.sendMessage("§6/prefix reset §8- §fСбросить настройки");
        sender.sendMessage("§8===================================================================");
    }
}

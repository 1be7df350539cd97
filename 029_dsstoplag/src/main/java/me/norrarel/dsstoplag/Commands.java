/*
 * Handles the dslag command for operators and holders of the lagcheck permission. It flips flags
 * on the shared plugin instance that other classes read, lag_machine_check and remove_entity_msg,
 * or reloads the plugin; senders without rights get no reply at all.
 */
package me.norrarel.dsstoplag;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Op status alone is enough, and the permission node is only consulted for non-ops; anyone
        // else falls straight through to the return.
        if (sender.isOp() || sender.hasPermission("destroystoplag.lagcheck")) {
            DsStoplag instance = DsStoplag.getInstance();
            Settings settings = instance.settings;

            // Zero arguments toggles lag machine search and one argument picks an action; two or
            // more arguments do nothing.
            switch (args.length)
            {
                case 0:
                    instance.lag_machine_check = !instance.lag_machine_check;

                    if (instance.lag_machine_check) {
                        sender.sendMessage(settings.msgLagmachineFindOn);
                    }
                    else {
                        sender.sendMessage(settings.msgLagmachineFindOff);
                    }

                    break;

                case 1:

                    // Lower-casing makes the word case-insensitive, so ON matches on; an unknown
                    // word is ignored without a message.
                    switch (args[0].toLowerCase()) {
                        case "on":
                            instance.lag_machine_check = true;
                            sender.sendMessage(settings.msgLagmachineFindOn);
                            break;

                        case "off":
                            instance.lag_machine_check = false;
                            sender.sendMessage(settings.msgLagmachineFindOff);
                            break;

                        case "msgon":
                            instance.remove_entity_msg = true;
                            sender.sendMessage("§4Message on");
                            break;

                        case "msgoff":
                            instance.remove_entity_msg = false;
                            sender.sendMessage("§4Message off");
                            break;

                        case "reload":
                            // Reload replaces instance.settings, so the settings local read above
                            // is stale afterwards; it is not used again in this call.
                            DsStoplag.getInstance().reloadPlugin(sender);
                            break;
                    }

                    break;

                default:
                    break;
            }
        }

        // Returning true even when refused keeps Bukkit from printing the command's usage text.
        return true;
    }
}

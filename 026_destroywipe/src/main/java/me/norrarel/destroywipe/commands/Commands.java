/*
 * Handles the plugin command for console senders only, choosing an action by the number of
 * arguments and by the first argument. A single wipe target starts the confirmation flow in
 * CommandWipe. A target followed by a second word passes that word on as the confirmation. reload,
 * version and help act at once. An unrecognised argument, or three or more arguments, logs the
 * list of commands, and all output goes to the plugin logger rather than to the sender.
 */
package me.norrarel.destroywipe.commands;

import java.util.logging.Logger;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.dscore.libs.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String commandAlias, String[] args) {
        // Players are ignored and get no reply; returning true also keeps Bukkit from printing the
        // usage text.
        if (sender instanceof Player)
            return true;
        DestroyWipe instance = DestroyWipe.getInstance();
        Logger log = instance.getLogger();
        String commandList = instance.messages.getMessage("commands_list")
                .replace("{COMMANDS_LIST}", getListCommands());

        switch(args.length) {
            case 1:         switch(args[0].toLowerCase()) {
                case "all": case "dsclan": case "dsclans": case "destroyclans": case "clan": case "clans":
                case "dsrank": case "destroyrank": case "rank":
                case "dsbank":  case "destroybank": case "bank": case "stat": case "stats": case "auth":
                case "authme": case "core": case "plugincore": case "ban":case "bans":
                        // An empty confirm marks this as the first call, which arms the pending
                        // wipe; the alias that was typed is passed on so the confirm hint repeats
                        // it.
                        CommandWipe.wipe(commandAlias, args[0], "");
                        break;
                    case "reload":
                        instance.reloadPlugin();
                        break;
                    case "version":
                        CommandVersion.version();
                        break;
                    case "help":
                        helpList();
                        break;
                    default:
                        log.info(commandList);
                }
                break;
            // With no arguments, help is shown rather than the command list.
            case 0:     helpList();
                break;
            case 2:
                    switch (args[0].toLowerCase()) {
                        case "all": case "dsclan":
                        case "dsclans": case "destroyclans": case "clan": case "clans":
                        case "dsrank": case "destroyrank": case "rank": case "dsbank":
                        case "destroybank": case "bank": case "stat": case "stats": case "auth":
                        case "authme": case "core":case "plugincore": case "bans": case "ban":
                            // Only wipe targets accept a second argument, which CommandWipe
                            // compares with confirm; for example, bank confirm runs the bank wipe
                            // if bank is armed.
                            CommandWipe.wipe(commandAlias, args[0], args[1]);
                            break;
                        default:
                            log.info(commandList);
                    }
                    break;
            default: log.info(commandList);
        }
        return true;
    }

    private void helpList() {
        DestroyWipe instance = DestroyWipe.getInstance();
        Logger log = instance.getLogger();
        Messages messages = instance.messages;
        log.info(messages.getMessage("commands.help.header"));
        log.info(messages.getMessage("commands.all.usage"));
        log.info(messages.getMessage("commands.plugin.usage"));
        log.info(messages.getMessage("commands.reload.usage"));
        log.info(messages.getMessage("commands.version.usage"));
    }

    /**
     * Display text only, inserted into the commands_list message; the switches above accept more
     * aliases than are listed here.
     */
    private String getListCommands() {
        return " all | DestroyClans | DestroyRank | DestroyBank | Stats | AuthMe" +
                " | PluginCore | Ban | reload | version ";
    }
}

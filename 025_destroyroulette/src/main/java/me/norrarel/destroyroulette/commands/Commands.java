/*
 * Serves as the command executor that startPlugin registers for the plugin's command. onCommand
 * dispatches first on the argument count and then on the first argument, calling the static
 * handler classes. When add is missing arguments, it passes empty strings so CommandAdd reports
 * what is absent. Any form it does not match falls through to getHelp, which lists usage lines and
 * command aliases.
 */
package me.norrarel.destroyroulette.commands;

import java.util.LinkedHashMap;
import java.util.Map;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroyroulette.DestroyRoulette;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor
{
    private final DestroyRoulette plugin;
    
    public Commands(DestroyRoulette plugin)
    {
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String command_label, String[] args)
    {
        // Example: "/label add Bob" has two arguments and calls add(sender, "Bob", "", label), so
        // CommandAdd reports the empty value.
        switch(args.length) {
            case 1:
                // String switches compare exactly, so "Help" or "RELOAD" falls to the default
                // branch and shows help.
                switch(args[0]) {
                    case "help":
                        getHelp(sender, command_label);
                    break;
                    case "reload":
                        CommandReload.reload(sender);
                    break;
                    case "version":
                        CommandVersion.version(sender);
                    break;
                    case "add":
                        CommandAdd.add(sender, "", "", command_label);
                    break;
                    case "open":
                        CommandOpen.open(sender);
                    break;
                    default:
                        getHelp(sender, command_label);
                    break;
                }
            break;
            case 2:
                switch(args[0]) {
                    case "add":
                        CommandAdd.add(sender, args[1], "", command_label);
                    break;
                    default:
                        getHelp(sender, command_label);
                    break;
                }
            break;
            case 3:
                switch(args[0]) {
                    case "add":
                        CommandAdd.add(sender, args[1], args[2], command_label);
                    break;
                    default:
                        getHelp(sender, command_label);
                    break;
                }
            break;
            default:
                getHelp(sender, command_label);
            break;
        }
        // Always true, so the server never prints the plugin.yml usage text on top of these
        // messages.
        return true;
    }
    
    private void getHelp(CommandSender sender, String command_label)
    {
        Messages messages = plugin.messages;
        // When hasPerms rejects the sender for these four nodes, only the no-command message is
        // sent and no usage lines are shown.
        if(!Utils.hasPerms(sender, new String[] {"roulette.reload", "roulette.version", "roulette.add", "roulette.use" })) {
            messages.sendMsg(sender, messages.getMessage("not_have_command").replace("{SENDER}", sender.getName()), true);
            return;
        }
        
        boolean sender_player = (sender instanceof Player);
        String sender_key = (sender_player) ? "player" : "console";
        // A LinkedHashMap keeps insertion order, so usage lines are handed over as reload,
        // version, add, open; keys are the permission nodes for each line.
        Map<String,String> command_map = new LinkedHashMap<String,String>();
        
        command_map.put("roulette.reload", messages.getMessage("commands.reload.usage." + sender_key).replace("{COMMAND}", command_label));
        command_map.put("roulette.version", messages.getMessage("commands.version.usage." + sender_key).replace("{COMMAND}", command_label));
        command_map.put("roulette.add", messages.getMessage("commands.add.usage." + sender_key).replace("{COMMAND}", command_label));
        command_map.put("roulette.use", messages.getMessage("commands.open.usage." + sender_key).replace("{COMMAND}", command_label));
        
        // The same base line frames the help, centred around the header at the top and sent plain
        // as the footer.
        String base_line = messages.getBaseLine(sender_player);
        messages.sendMsg(sender, StringUtil.getCenterText(base_line, messages.getMessage("commands.help.header").replace("{PLUGIN}", plugin.getName())), true);
        // The aliases come from Utils.getCommandAliases for the declared command name and the
        // label actually typed, joined with the configured colour and separator.
        messages.sendMsg(sender, messages.getMessage("commands.help.aliases.list").replace("{ALIASES}", StringUtil.implode(Utils.getCommandAliases(plugin, plugin.command_name, command_label), messages.getMessage("commands.help.aliases.color"), messages.getMessage("commands.help.aliases.separator"))), 0, 0, false, true);
        Utils.sendHelpCommandItems(sender, command_map, messages);
        messages.sendMsg(sender, base_line, 0, 0, false, true);
    }
}

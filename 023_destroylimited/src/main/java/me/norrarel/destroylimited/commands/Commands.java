/*
 * Dispatches the plugin's main command: a single argument of reload or version calls the static
 * handlers in CommandReload and CommandVersion. Every other input, whether no argument, extra
 * arguments or an unknown word, prints a help page. The help page takes message keys chosen by
 * sender type and lists the command's aliases and the two subcommands with their permission nodes.
 * A centered header and a closing base line frame it.
 */
package me.norrarel.destroylimited.commands;

import java.util.LinkedHashMap;
import java.util.Map;

import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroylimited.libs.HelpUtils;
import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroylimited.libs.PermissionsUtils;
import me.norrarel.destroycore.libs.StringUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    private final DestroyLimited plugin;

    public Commands(DestroyLimited plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String command_label, String[] args) {
        // Only exactly one argument can reach a subcommand; zero or two or more always show help.
        switch (args.length) {
            case 1: {
                // The match is case-sensitive, so Reload with a capital letter shows help instead
                // of reloading.
                switch (args[0]) {
                    case "reload": {
                        CommandReload.reload(sender);
                        break;
                    }
                    case "version": {
                        CommandVersion.version(sender);
                        break;
                    }
                    case "help":
                    default: {
                        getHelp(sender, command_label);
                        break;
                    }
                }
                break;
            }
            default:
                getHelp(sender, command_label);
                break;
        }

        return true;
    }

    private void getHelp(CommandSender sender, String command_label) {
        Messages messages = plugin.messages;

        // Help is shown only when hasPerms passes for the two nodes; otherwise this method sends
        // nothing more.
        if (!PermissionsUtils.hasPerms(sender, new String[]{"destroylimited.reload", "destroylimited.version"}, messages)) {
            return;
        }

        boolean sender_player = sender instanceof Player;
        // Selects the player or console variant of each usage message key.
        String sender_key = sender_player ? "player" : "console";

        // LinkedHashMap keeps insertion order, so reload is listed before version. Each key is the
        // rendered usage line, and each value is the permission node passed to
        // sendHelpCommandItems.
        Map<String, String> command_map = new LinkedHashMap<>();

        command_map.put(messages.getMessage("messages.commands.reload.usage." + sender_key).replace("{COMMAND}",
                command_label), "destroylimited.reload");

        command_map.put(messages.getMessage("messages.commands.version.usage." + sender_key).replace("{COMMAND}",
                command_label), "destroylimited.version");

        // Fetched once and reused both to center the header and as the closing line.
        String base_line = messages.getBaseLine(sender_player);

        messages.sendMsg(sender, StringUtil.getCenterText(base_line, messages.getMessage("messages.commands.help" +
                ".header").replace("{PLUGIN}", plugin.getName())), true);

        // Aliases are looked up for the registered command name and the label used, then joined
        // with the configured color and separator.
        messages.sendMsg(sender, messages.getMessage("messages.commands.help.aliases.list")
                .replace("{ALIASES}", StringUtil.implode(HelpUtils.getCommandAliases(plugin, plugin.command_name,
                        command_label), messages.getMessage("messages.commands.help.aliases.color"),
                        messages.getMessage("messages.commands.help.aliases.separator"))), 0, 0,
                false, true);

        HelpUtils.sendHelpCommandItems(sender, command_map, messages);

        messages.sendMsg(sender, base_line, 0, 0, false, true);
    }
}

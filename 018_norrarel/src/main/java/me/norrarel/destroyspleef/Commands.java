/*
 * Routes the plugin's command. Exactly one argument matching reload, version or set goes to the
 * matching handler. Every other case, including no arguments, an unknown word or extra arguments,
 * falls through to a help listing. onCommand always returns true, so Bukkit never prints the
 * command's own usage text.
 */
package me.norrarel.destroyspleef;

import java.util.LinkedHashMap;
import java.util.Map;

import me.norrarel.libs.Messages;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.libs.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Класс обрабатывающий команды
 */
public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String command_label, String[] args) {

        switch (args.length) {
            case 1:
                // A String switch uses equals, so matching is case-sensitive: "Reload" shows help.
                switch (args[0]) {

                    case "reload":
                        CommandReload.reload(sender);
                        return true;

                    case "version":
                        CommandVersion.version(sender);
                        return true;

                    case "set":
                        CommandSet.set(sender);
                        return true;
                }
                // неизвестная подкоманда - показываем справку
            default:
                // Reached by fall-through from case 1 when the word is unknown, and directly for
                // zero or two or more arguments.
                getHelp(sender, command_label);
        }
        return true;
    }

    private void getHelp(CommandSender sender, String command_label) {
        DestroySpleef plugin = DestroySpleef.getInstance();
        Messages messages = plugin.messages;

        if (!Utils.hasPerms(sender, new String[]{Perms.RELOAD.getPermission(), Perms.VERSION.getPermission(), Perms.SET.getPermission()})) {
            messages.sendMsg(sender, messages.getMessage("not_have_command").replace("{SENDER}", sender.getName()), true);
            return;
        }
        boolean sender_player = sender instanceof Player;
        // The sender type picks the usage key, for example "commands.reload.usage.player" versus
        // "commands.reload.usage.console".
        String sender_key = sender_player ? "player" : "console";
        // LinkedHashMap keeps insertion order, so help lines come out as reload, version, set.
        // Each key is the permission node passed with its line to sendHelpCommandItems.
        Map<String, String> command_map = new LinkedHashMap<>();

        // {COMMAND} takes the label the sender typed, so usage lines show the alias actually used.
        command_map.put(Perms.RELOAD.getPermission(), messages.getMessage("commands.reload.usage." + sender_key).replace("{COMMAND}", command_label));
        command_map.put(Perms.VERSION.getPermission(), messages.getMessage("commands.version.usage." + sender_key).replace("{COMMAND}", command_label));
        command_map.put(Perms.SET.getPermission(), messages.getMessage("commands.set.usage." + sender_key).replace("{COMMAND}", command_label));

        String base_line = messages.getBaseLine(sender_player);

        messages.sendMsg(sender, StringUtil.getCenterText(base_line, messages.getMessage("commands.help.header").replace("{PLUGIN}", plugin.getName())), true);
        // Aliases are looked up by the registered command name and the typed label, then joined
        // with the configured color and separator.
        messages.sendMsg(sender, messages.getMessage("commands.help.aliases.list")
                .replace("{ALIASES}", StringUtil.implode(Utils.getCommandAliases(plugin, plugin.command_name, command_label),
                                messages.getMessage("commands.help.aliases.color"),
                                messages.getMessage("commands.help.aliases.separator"))));
        Utils.sendHelpCommandItems(sender, command_map, messages);
        messages.sendMsg(sender, base_line);
    }

}

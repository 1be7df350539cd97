/*
 * Routes the plugin's command by its single argument to the reload, version and toggle handlers,
 * and falls back to a help screen otherwise. Every other argument count, and any unrecognised
 * word, ends in getHelp. getHelp refuses senders lacking all three permissions, then sends usage
 * lines for reload, version and toggle, worded for a player or the console. It also sends a
 * centered header, the command's aliases and a closing line. All handlers read shared state from
 * the plugin singleton, not from this class.
 */
package me.norrarel.destroyhealthindicator.commands;

import java.util.LinkedHashMap;
import java.util.Map;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroyhealthindicator.DestroyHealthIndicator;
import me.norrarel.destroyhealthindicator.common.Permsissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    /**
     * Returns true on every path, so the server never prints its own usage text for the command;
     * the help screen replaces it.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String command_label, String[] args) {
        // Only a call with exactly one argument is dispatched. Zero arguments, or two and more, go
        // straight to help.
        switch (args.length) {
            case 1: {
                // The string switch is case-sensitive, so "ON" or "Reload" do not match and end in
                // the default help branch.
                switch (args[0]) {
                    case "reload": {
                        CommandReload.reload(sender);
                        return true;
                    }
                    case "version": {
                        CommandVersion.version(sender);
                        return true;
                    }
                    // Both words share one handler, which treats anything other than "on" as a
                    // request to switch off. Here it only ever receives these two words.
                    case "on":
                    case "off": {
                        CommandToggle.toggle(sender, args[0]);
                        return true;
                    }
                    case "help": {
                        getHelp(sender, command_label);
                        return true;
                    }
                    // Behaves exactly like the "help" case. Every inner case returns, so control
                    // never falls through to the outer default.
                    default: {
                        getHelp(sender, command_label);
                        return true;
                    }
                }
            }
            // For example "/destroyhealthindicator on extra" has two arguments and shows help
            // instead of toggling.
            default: {
                getHelp(sender, command_label);
                return true;
            }
        }
    }

    /**
     * Получение справки
     *
     * @param sender - Отправитель
     * @param command_label - Название команды
     */
    private void getHelp(CommandSender sender, String command_label) {
        /*
         * Получаю экземпляр плагина
         */
        DestroyHealthIndicator plugin = DestroyHealthIndicator.getInstance();
        /*
         * Получаю сообщения
         */
        Messages messages = plugin.messages;
        /*
         * Если у отправителя нет не одного права
         */
        if (!Utils.hasPerms(sender, new String[] {Permsissions.RELOAD.getPermission(), Permsissions.VERSION.getPermission(), Permsissions.TOGGLE.getPermission()}))
            messages.sendMsg(sender, messages.getMessage("not_have_command").replace("{SENDER}", sender.getName()), true);
        /*
         * Если есть хоть одно право, приступаю к работе
         */
        else {
            /*
             * Флажок отправитель игрока или нет
             */
            boolean sender_player = sender instanceof Player;
            /*
             * Ключ отправителя
             */
            String sender_key = sender_player ? "player" : "console";
            /*
             * Создаю список команд
             */
            Map<String, String> command_map = new LinkedHashMap<>();
            /*
             * Добавляю с списке команду
             */
            command_map.put(Permsissions.RELOAD.getPermission(), messages.getMessage("commands.reload.usage." + sender_key).replace("{COMMAND}", command_label));
            /*
             * Добавляю в списке команду
             */
            command_map.put(Permsissions.VERSION.getPermission(), messages.getMessage("commands.version.usage." + sender_key).replace("{COMMAND}", command_label));
            /*
             * Добавляю в списке команду
             */
            command_map.put(Permsissions.TOGGLE.getPermission(), messages.getMessage("commands.toggle.usage." + sender_key).replace("{COMMAND}", command_label));
            /*
             * Создаю линию
             */
            String base_line = messages.getBaseLine(sender_player);
            /*
             * Хедер справки
             */
            messages.sendMsg(sender, StringUtil.getCenterText(base_line, messages.getMessage("commands.help.header").replace("{PLUGIN}", plugin.getName())), true);
            /*
             * Список названия команды
             */
            messages.sendMsg(sender, messages.getMessage("commands.help.aliases.list").replace("{ALIASES}",
                    StringUtil.implode(Utils.getCommandAliases(plugin, plugin.command_name, command_label), messages.getMessage("commands.help.aliases.color"), messages.getMessage("commands.help.aliases.separator"))));
            /*
             * Пояснение команд
             */
            Utils.sendHelpCommandItems(sender, command_map, messages);
            /*
             * Конечная линия
             */
            messages.sendMsg(sender, base_line);
        }
    }
}

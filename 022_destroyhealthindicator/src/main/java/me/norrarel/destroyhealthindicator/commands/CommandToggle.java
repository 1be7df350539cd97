package me.norrarel.destroyhealthindicator.commands;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroycore.libs.cooldowns.CooldownCommand;
import me.norrarel.destroyhealthindicator.DestroyHealthIndicator;
import me.norrarel.destroyhealthindicator.common.Permsissions;
import me.norrarel.destroyhealthindicator.storage.SQLite;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles "on"/"off". The players set holds lower-cased names of players who turned the indicator
 * OFF. "on" removes a name, "off" adds one, and each change is mirrored in the database.
 */
public class CommandToggle {

    /**
     * Функция Toggle плагина
     *
     * @param sender - отправитель
     * @param toggle - тип действия
     */
    public static void toggle(CommandSender sender, String toggle) {
        /*
         * Получаю экземпляр плагина
         */
        DestroyHealthIndicator plugin = DestroyHealthIndicator.getInstance();
        /*
         * Получаю сообщения
         */
        Messages messages = plugin.messages ;
        /*
         * Приобретаю экземпляр кулдаунов
         */
        CooldownCommand cooldown = plugin.cooldown;
        /*
         * Если у отправителя есть право на toggle
         */
        if (Utils.hasPlayer(sender, messages) && Utils.hasPerm(sender, Permsissions.TOGGLE.getPermission(), messages)) {
            /*
             * Имя отправителя
             */
            String sender_name = sender.getName();
            /*
             * Приобретаю отправителя как Игрока
             */
            Player player = (Player) sender;
            /*
             * Проверка кулдауна
             */
            if (!cooldown.hasCooldown(player, "toggle")) {
                /*
                 * Установка кулдауна
                 */
                cooldown.addCooldown(player, "toggle");
                /*
                 * База данных
                 */
                SQLite database = plugin.database;
                /*
                 * Перевод toggle в нижний регистр
                 */
                toggle = toggle.toLowerCase();
                /*
                 * Если игрок хочет включить
                 */
                if (toggle.equalsIgnoreCase("on")) {
                    /*
                     * Если игрок уже включил
                     */
                    if (!plugin.players.contains(sender_name.toLowerCase())) {
                        /*
                         * Отправляю сообщение что он уже включил
                         */
                        messages.sendMsg(sender, messages.getMessage("commands.toggle.already.on").replace("{SENDER}", sender_name), true);
                        // Absence from the set already means "on", so nothing is written. The
                        // cooldown set above still applies to this attempt.
                        return;
                    }
                    /*
                     * Удаляю из списка
                     */
                    plugin.players.remove(sender.getName().toLowerCase());
                    /*
                     * Удаляю из базы данных
                     */
                    database.deletePlayer(sender_name);
                    /*
                     * Отправляю сообщение об удачном включении
                     */
                    messages.sendMsg(sender, messages.getMessage("commands.toggle.on").replace("{SENDER}", sender_name), true);
                }
                /*
                 * Если игрок хочет выключить
                 */
                else {
                    /*
                     * Если игрок уже выключил
                     */
                    if (plugin.players.contains(sender_name.toLowerCase())) {
                        /*
                         * Отправляю сообщение что он уже выключил
                         */
                        messages.sendMsg(sender, messages.getMessage("commands.toggle.already.off").replace("{SENDER}", sender_name), true);
                        // Presence in the set already means "off". Set entries are lower-case,
                        // while the database calls receive the name as typed.
                        return;
                    }
                    /*
                     * Добавляю в список
                     */
                    plugin.players.add(sender.getName().toLowerCase());
                    /*
                     * Добавляю в базу данных
                     */
                    database.setShowHealth(sender.getName());
                    /*
                     * Отправляю сообщение об удачном выключении
                     */
                    messages.sendMsg(sender, messages.getMessage("commands.toggle.off").replace("{SENDER}", sender_name), true);
                }

            } else messages.sendMsg(sender, messages.getMessage("cooldown_command").replace("{SENDER}", sender_name).replace("{TIME}", String.valueOf(plugin.config.cooldownCommand / 1000.0)), true);
        }
    }
}

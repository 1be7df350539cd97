/*
 * Replies with the plugin's name and the version from its plugin description, filled into the
 * commands.version.version message. It replies only when Utils.hasPerm accepts the VERSION
 * permission for the sender.
 */
package me.norrarel.destroyhealthindicator.commands;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroyhealthindicator.DestroyHealthIndicator;
import me.norrarel.destroyhealthindicator.common.Permsissions;

import org.bukkit.command.CommandSender;

/**
 * Has no state. The static method reads the messages through DestroyHealthIndicator.getInstance(),
 * so it relies on startPlugin having set them first.
 */
public class CommandVersion {

    /**
     * Проверка версии плагина
     *
     * @param sender - отправитель
     */
    public static void version(CommandSender sender) {
        /*
         * Получаю экземпляр плагина
         */
        DestroyHealthIndicator plugin = DestroyHealthIndicator.getInstance();
        /*
         * Получаю сообщения
         */
        Messages messages = plugin.messages ;
        /*
         * Если у отправителя есть право на просмотр версии
         */
        if (Utils.hasPerm(sender, Permsissions.VERSION.getPermission(), messages))
            messages.sendMsg(sender, messages.getMessage("commands.version.version").replace("{PLUGIN}", plugin.getName()).replace("{VERSION}", plugin.getDescription().getVersion()), true);
    }
}

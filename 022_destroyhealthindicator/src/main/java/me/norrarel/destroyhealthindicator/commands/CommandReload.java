package me.norrarel.destroyhealthindicator.commands;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroyhealthindicator.DestroyHealthIndicator;
import me.norrarel.destroyhealthindicator.common.Permsissions;

import org.bukkit.command.CommandSender;

/**
 * Handles the "reload" subcommand, gated by the RELOAD permission.
 */
public class CommandReload {

    /**
     * Перезагрузка плагина
     *
     * @param sender - отправитель
     */
    public static void reload(CommandSender sender) {
        /*
         * Получаю экземпляр плагина
         */
        DestroyHealthIndicator plugin = DestroyHealthIndicator.getInstance();
        /*
         * Получаю сообщения
         */
        Messages messages = plugin.messages ;
        /*
         * Если у отправителя есть право на перезагрузку
         */
        if (Utils.hasPerm(sender, Permsissions.RELOAD.getPermission(), messages)) {
            /*
             * Если плагин удачно перезагрузился
             */
            if (plugin.reloadPlugin()) messages.sendMsg(sender, messages.getMessage("commands.reload.reload").replace("{PLUGIN}", plugin.getName()), true);
            /*
             * Если плагин не смог перезагрузится
             */
            else {
                /*
                 * Отправляю сообщение об ошибке и отключаю плагин
                 */
                messages.sendMsg(sender, messages.getMessage("commands.reload.error"), true);
                // A failed reload leaves the plugin partly reinitialised, so it is disabled rather
                // than kept running. Any further command use requires a server-side re-enable.
                plugin.pm.disablePlugin(plugin);
            }
        }
    }
}

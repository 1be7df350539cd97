/*
 * Runs a two-step wipe that must be confirmed. The first call for a target arms a pending state. A
 * second call with the word confirm for the same target then runs the matching wipe step. The
 * pending state is kept in two fields on the shared plugin instance, wipeFlag and wipeArg, so it
 * lasts between commands until it is confirmed. Messages come from the plugin's message file with
 * their placeholders filled in, and all output goes to the plugin logger.
 */
package me.norrarel.destroywipe.commands;

import java.util.logging.Logger;

import me.norrarel.destroywipe.DestroyWipe;
import me.norrarel.destroywipe.wipeprocess.CheckBans;
import me.norrarel.destroywipe.wipeprocess.WipeAuthme;
import me.norrarel.destroywipe.wipeprocess.WipeDestroyBank;
import me.norrarel.destroywipe.wipeprocess.WipeDestroyClans;
import me.norrarel.destroywipe.wipeprocess.WipeDestroyRank;
import me.norrarel.destroywipe.wipeprocess.WipePluginCore;
import me.norrarel.destroywipe.wipeprocess.WipeStats;
import me.norrarel.dscore.libs.Messages;

public class CommandWipe {
    private static final DestroyWipe instance = DestroyWipe.getInstance();

    /**
     * confirm is empty for a first call and holds the second argument otherwise; any word other
     * than confirm, in any letter case, is handled like a first call.
     */
    public static void wipe(String cmd_name, String arg_name, String confirm) {
        Messages messages = instance.messages;
        Logger log = instance.getLogger();
        String confirmCommand = messages.getMessage("confirm_command")
                .replace("{COMMAND}", cmd_name)
                .replace("{ARGUMENT}", arg_name);

        if (confirm.equalsIgnoreCase("confirm")) {
            if (instance.wipeFlag) {
                // If a wipe is pending for another target, confirmation is refused and the pending
                // state stays in place; for example, arming bank and then confirming authme logs
                // the error and leaves bank armed.
                if (!instance.wipeArg.equalsIgnoreCase(arg_name)) {
                    // Конфликт аргументов (Пример: было /destwipe dsbank затем /destwipe authme)
                    log.info(messages.getMessage("confirm_error.notify")
                            .replace("{COMMAND}", confirmCommand));
                    log.info(messages.getMessage("confirm_error.hint"));
                    return;
                }
                // The pending state is cleared before the wipe runs, so it is already reset if a
                // step throws, and running again needs a new first call.
                instance.wipeFlag = false;
                instance.wipeArg = "";
                switch(arg_name.toLowerCase()) {
                    case "all": wipeAll();
                        break;
                    case "dsclan": case "dsclans": case "destroyclans": case "clans": case "clan": WipeDestroyClans.wipe();
                        break;
                    case "dsrank": case "destroyrank": case "rank": WipeDestroyRank.wipe();
                        break;
                    case "dsbank": case "destroybank": case "bank": WipeDestroyBank.wipe();
                        break;
                    case "stat": case "stats": WipeStats.wipe();
                        break;
                    case "auth": case "authme": WipeAuthme.wipe();
                        break;
                    case "core": case "plugincore": WipePluginCore.wipe();
                        break;
                    case "ban": case "bans": CheckBans.check();
                        break;
                }
            } else {
                // Попытка ввода */dsw confirm без заисимости
                log.info(messages.getMessage("first_necessary_command"));
            }
        } else {
            // While a wipe is armed, a new first call does not replace it; the hint shows the
            // confirm command for the stored target, not the one just typed.
            if (!instance.wipeFlag) {
                // Первый ввод команды */dsw *arg*
                instance.wipeFlag = true;
                instance.wipeArg = arg_name.toLowerCase();
                log.info(messages.getMessage("answer_confirm.notify"));
                log.info(messages.getMessage("answer_confirm.group").replace("{GROUP_NAME}", instance.settings.defaultGroup));
                log.info(messages.getMessage("answer_confirm.confirm_command").replace("{COMMAND}", confirmCommand));
            } else {
                // Попытка ввода */dsw arg2 со взведенной зависимостью
                log.info(messages.getMessage("confirm_needed.notify")
                        .replace("{COMMAND}", messages.getMessage("confirm_command")
                                .replace("{COMMAND}", cmd_name)
                                .replace("{ARGUMENT}", instance.wipeArg)));
            }
        }
    }

    /**
     * Runs every wipe step in a fixed order, from clans first to the ban check last.
     */
    private static void wipeAll() {
        WipeDestroyClans.wipe();
        WipeDestroyRank.wipe();
        WipeDestroyBank.wipe();
        WipeStats.wipe();
        WipeAuthme.wipe();
        WipePluginCore.wipe();
        CheckBans.check();
    }
}

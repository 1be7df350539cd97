/*
 * Handles "/holo remove name number", removing one line, counted from 1, from one of the player's
 * holograms. It checks that the player has holograms, that the name exists and that the number is
 * an integer in 1..maxLines no larger than the current line count. It refuses when only one line
 * is left. Only then does it remove the line and save the player's holograms to the config.
 */
package ru.dalvovio.df.commands;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;

public class RemoveCommand implements SubCommand {

    private DestroyFunction plugin;
    private HologramManager hologramManager;

    public RemoveCommand(DestroyFunction plugin) {
        this.plugin = plugin;
        this.hologramManager = plugin.getHologramManager();
    }

    @Override
    public boolean execute(Player player, String command, String[] subCommands, String... args) {
        // Both the hologram name and the line number are required.
        if (subCommands.length == 0 || subCommands.length < 2) {
            Sender.playerMessage(player, "&eИспользование: &a/holo remove имя номер");
            Sender.playerMessage(player, "&eномер &f- номер строки в голограме");
            return false;
        }
        UserHologram user = hologramManager.getUser(player);
        String holoName = subCommands[0];
        if (!user.hasHolograms()) {
            Sender.playerMessage(player, "&cУ вас нет созданных голограмм.");
            return false;
        }
        if (!user.hasHologramName(holoName)) {
            Sender.playerMessage(player, "&cУ вас нет голограммы с таким именем.");
            return false;
        }
        int number = 0;
        try {
            number = Integer.parseInt(subCommands[1]);
        } catch (NumberFormatException ex) {
            Sender.playerMessage(player, "&cНомер не должен содержать букв.");
            return false;
        }

        // The allowed range is checked first, then the actual line count. For example, with
        // maxLines 10 and a 3-line hologram, 5 passes the range but fails the count check, while 2
        // removes the second line.
        if (number >= 1 && number <= hologramManager.getMaxLines()) {
            if (!(user.getLines(holoName).size() >= number)) {
                Sender.playerMessage(player, "&cВ вашей голограме нет строки под номером &f" + number);
                Sender.playerMessage(player, "&cВ вашей голограме &f" + user.getLines(holoName).size() + " &cстрок.");
                return false;
            }
            if (user.getLines(holoName).size() == 1) {
                Sender.playerMessage(player, "&cВы не можете удалить последнюю строку, иначе удалится вся голограма.");
                return false;
            }

            user.removeLine(holoName, number);
            hologramManager.saveUserHologramToConfig(player);
            Sender.playerMessage(player, "&eВы удалили строку под номером &f" + number);
            return true;
        } else {
            Sender.playerMessage(player, "&cНомер не должен быть меньше &f1 &cи больше &f" + hologramManager.getMaxLines());
        }

        return false;
    }
}

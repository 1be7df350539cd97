package ru.alvonor.wgoldblock;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * The plug-in's command executor is absent from the first commit; its command name, sub-commands and texts are
 * hidden. It is written only so that the other files compile.
 */
public class e implements CommandExecutor {

    public e(short keyHigh, int keyMid, char keyLow) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}

/*
 * Adds the names of custom commands to tab completion while the command name is being typed.
 */
package ru.dalvovio.df;

import java.util.Iterator;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.TabCompleteEvent;

public class TabCompleateListener implements Listener {

    private DestroyFunction plugin;

    public TabCompleateListener(DestroyFunction plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTabCompleate(TabCompleteEvent event) {
        // For example, "/te" becomes "te", which "test ник" starts with, so "/test" is offered; a
        // bare "/" becomes empty and matches every command.
        String buffer = event.getBuffer().toLowerCase().replace("/", "");
        Iterator<CustomCommand> it = plugin.getCustomCommands().getCommands().iterator(); CustomCommand cc = null; String fullCommand = ""; String completion = "";
        while (it.hasNext()) {
            cc = it.next();
            fullCommand = cc.getFullCommand().toLowerCase();
            // Suggestions stop once the buffer contains a space, so only the command name itself is
            // completed, never its arguments.
            if (fullCommand.startsWith(buffer) & !buffer.contains(" ")) {
                completion = "/" + (fullCommand.contains(" ") ? fullCommand.split(" ")[0] : fullCommand);
                // The contains check keeps a single suggestion when two templates share a first
                // word.
                if (!event.getCompletions().contains(completion)) event.getCompletions().add(completion);
            }
        }
    }
}

package ru.rendavik.universaljoiner;

import org.bukkit.plugin.java.JavaPlugin;

import ru.rendavik.universaljoiner.commands.CommandGive;
import ru.rendavik.universaljoiner.commands.CommandManager;
import ru.rendavik.universaljoiner.commands.CommandRemove;

/**
 * Main class of the part (absent from the first commit; written from its callers): registers `JoinerListener` and
 * hands its command to `CommandManager` with the sub-commands `CommandGive` and `CommandRemove`.
 */
public class JoinerPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new JoinerListener(), this);
        getCommand("universaljoiner").setExecutor(new CommandManager(new CommandGive(), new CommandRemove()));
    }
}

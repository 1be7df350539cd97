package ua.evsario.vkauth;

import net.md_5.bungee.api.plugin.Plugin;

import ua.evsario.vkauth.commands.AuthCommand;
import ua.evsario.vkbot.messages.performance.MessageManager;

public class VKAuth extends Plugin {

    @Override
    public void onEnable() {
        new Manager(this);
        getProxy().getPluginManager().registerCommand(this, new AuthCommand());
        getProxy().getPluginManager().registerListener(this, new AuthListener());
        MessageManager.start(Manager.getInstance().getConfig());
    }

    @Override
    public void onDisable() {
        MessageManager.stop();
        Manager.getInstance().getDatabase().close();
    }
}

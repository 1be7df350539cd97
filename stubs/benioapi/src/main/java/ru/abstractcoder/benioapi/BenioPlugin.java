// Stand-in for BenioApi's plug-in base class: makes the library instance, then hands over to onPluginEnable().
package ru.abstractcoder.benioapi;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BenioPlugin extends JavaPlugin {

    protected BenioApiInstance benioApiInstance;

    @Override
    public final void onEnable() {
        benioApiInstance = new BenioApiInstance(this);
        onPluginEnable();
    }

    @Override
    public void onDisable() {
        if (benioApiInstance != null) {
            benioApiInstance.getListeningExecutorService().shutdown();
        }
    }

    protected void onPluginEnable() {
    }
}

// Stand-in for the Vault plug-in (the real plug-in can't be had): registers its economy, permission and chat services.
package net.milkbowl.vault;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
    @Override
    public void onEnable() {
        ServicesManager services = getServer().getServicesManager();
        services.register(Economy.class, new MemoryEconomy(), this, ServicePriority.Normal);
        if (getServer().getPluginManager().getPlugin("PermissionsEx") != null) {
            services.register(Permission.class, new PexPermission(this), this, ServicePriority.Normal);
        }
        services.register(Chat.class, new Chat() {
        }, this, ServicePriority.Normal);
    }
}

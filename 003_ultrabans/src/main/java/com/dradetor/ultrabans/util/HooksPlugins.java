/*
 * Looks up two other server plugins by name and returns them cast to their own types. On a failed
 * cast or missing class, it logs the exception message as severe and returns null. The plugin
 * manager is read once when this class initialises, so the main plugin instance must already exist
 * before first use.
 */
package com.dradetor.ultrabans.util;

import com.earth2me.essentials.Essentials;
import com.dradetor.ultrabans.Ultrabans;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class HooksPlugins {
    private final static PluginManager pluginManager = Ultrabans.getInstance().getPluginManager();

    public PermissionsEx getHookPermissionsEx() {
        final String name = "PermissionsEx";
        Plugin plg = pluginManager.getPlugin(name);
        // An absent or disabled plugin yields null without any log message.
        if (plg != null && plg.isEnabled()) {
            try {
                sendHookMsg(name);
                return ((PermissionsEx) plg);
            } catch (NullPointerException | ClassCastException | NoClassDefFoundError ex) {
                ConsoleLogger.logSevere(ex.getMessage());
                return null;
            }
        }
        return null;
    }

    public Essentials getHookEssentials() {
        final String name = "Essentials";
        Plugin plg = pluginManager.getPlugin(name);
        if (plg != null && plg.isEnabled()) {
            try {
                sendHookMsg(name);
                return ((Essentials) plg);
            } catch (NullPointerException | ClassCastException | NoClassDefFoundError ex) {
                ConsoleLogger.logSevere(ex.getMessage());
                return null;
            }
        }
        return null;
    }

    private static void sendHookMsg(String pluginName) {
        ConsoleLogger.logInfo("Плагин «" + pluginName +  "» успешно подключен.");
    }

    private static class SingletonHolder {
        /**
         * The nested class loads only on the first getInstance call, so the instance is created
         * lazily and just once.
         */
        public static final HooksPlugins INSTANCE = new HooksPlugins();
    }

    public static HooksPlugins getInstance() {
        return SingletonHolder.INSTANCE;
    }
}

/*
 * Static service hub shared across the plugin: it holds the plugin instance set at startup,
 * resolves command aliases across all loaded plugins with a per-name cache, and wraps Vault
 * economy and permission providers plus LuckPerms or PermissionsEx prefix and suffix lookups.
 * loadEconomy and loadPermission must run before the money and group helpers, since those read
 * fields that stay null until then. The WorldGuard, WorldEdit, LuckPerms and PermissionsEx getters
 * return null when the plugin is absent, so callers must check.
 */
package ru.telberix.protect.Tools;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.cacheddata.CachedMetaData;
import net.luckperms.api.model.user.User;
import net.luckperms.api.query.QueryOptions;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Tools
{
    /**
     * Set through setInstance; Logger and the Vault-missing shutdown path read it, so it must be
     * set before either runs.
     */
    private static JavaPlugin instance;
    
    public static JavaPlugin getInstance() {
        return Tools.instance;
    }
    
    public static void setInstance(final JavaPlugin instance) {
        Tools.instance = instance;
    }
    
    /**
     * Keyed by the exact command string passed in; entries are never removed, so commands
     * registered later are not picked up for a name already looked up.
     */
    private static Map<String, List<String>> cachedAliases = new HashMap<String, List<String>>();
    private static Economy economy;
    private static Permission permission;
    private static LuckPerms luckPerms;
    
    /**
     * Returns the live cached list, not a copy, so callers that modify it change later results.
     * Example: for "spawn", a plugin command "spawn" with alias "s" and another command "home"
     * aliased to "spawn" yield ["s", "home"].
     */
    public static List<String> getAliases(final String command) {
        if (Tools.cachedAliases.containsKey(command)) {
            return Tools.cachedAliases.get(command);
        }
        // The empty list is stored before scanning so the loops below can append to it through the
        // map.
        Tools.cachedAliases.put(command, new ArrayList<String>());
        for (final Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            JavaPlugin javaPlugin = (JavaPlugin)plugin;
            if (javaPlugin.getCommand(command) != null && javaPlugin.getCommand(command).getAliases() != null) {
                Tools.cachedAliases.get(command).addAll(javaPlugin.getCommand(command).getAliases());
            }
            if (javaPlugin.getDescription().getCommands() != null) {
                // Also collect commands for which the given name is an alias
                for (final Map.Entry<String, Map<String, Object>> commandEntry : javaPlugin.getDescription().getCommands().entrySet()) {
                    if (javaPlugin.getCommand(commandEntry.getKey()) != null && javaPlugin.getCommand(commandEntry.getKey()).getAliases() != null) {
                        // Alias match ignores case; commands whose aliases do not list the name
                        // are skipped.
                        if (!javaPlugin.getCommand(commandEntry.getKey()).getAliases().stream().anyMatch(x -> x.equalsIgnoreCase(command))) {
                            continue;
                        }
                        Tools.cachedAliases.get(command).add(commandEntry.getKey());
                    }
                }
            }
        }
        return Tools.cachedAliases.get(command);
    }
    
    /**
     * Concatenates each name's aliases in input order without removing duplicates; an empty input
     * gives an empty list.
     */
    public static List<String> getAliases(final List<String> commands) {
        final List<String> list = new ArrayList<String>();
        commands.forEach(x -> list.addAll(getAliases(x)));
        return list;
    }
    
    /**
     * Fills the economy field from Vault's registered provider; without Vault it logs a message
     * and disables this plugin, leaving the field null.
     */
    public static void loadEconomy() {
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            final RegisteredServiceProvider<Economy> economyProvider = Bukkit.getServicesManager().getRegistration(Economy.class);
            Tools.economy = economyProvider.getProvider();
        }
        else {
            Logger.info("\u041f\u043b\u0430\u0433\u0438\u043d Vault \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d, \u0432\u044b\u043a\u043b\u044e\u0447\u0430\u044e\u0441\u044c...");
            Bukkit.getPluginManager().disablePlugin(getInstance());
        }
    }
    
    public static Economy getEconomy() {
        return Tools.economy;
    }
    
    /**
     * Checks the balance first so no withdrawal is attempted when funds are short, e.g. balance 50
     * and money 80 returns false; otherwise the result is whether Vault reports the withdrawal as
     * successful.
     */
    public static boolean takeMoney(final Player player, final double money) {
        if (getEconomy().getBalance(player) < money) {
            return false;
        }
        return getEconomy().withdrawPlayer(player, money).transactionSuccess();
    }
    
    /**
     * The deposit response is discarded, so a failed deposit is not reported.
     */
    public static void addMoney(final Player player, final double money) {
        getEconomy().depositPlayer(player, money);
    }
    
    public static double getBalance(final Player player) {
        return getEconomy().getBalance(player);
    }
    
    /**
     * Same Vault check as loadEconomy, for the permission provider used by the group and
     * permission helpers below.
     */
    public static void loadPermission() {
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            final RegisteredServiceProvider<Permission> permissionProvider = Bukkit.getServicesManager().getRegistration(Permission.class);
            Tools.permission = permissionProvider.getProvider();
        }
        else {
            Logger.info("\u041f\u043b\u0430\u0433\u0438\u043d Vault \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d, \u0432\u044b\u043a\u043b\u044e\u0447\u0430\u044e\u0441\u044c...");
            Bukkit.getPluginManager().disablePlugin(getInstance());
        }
    }
    
    public static Permission getPermission() {
        return Tools.permission;
    }
    
    public static String getGroup(final Player player) {
        return getPermission().getPrimaryGroup(player);
    }
    
    public static String[] getGroups(final Player player) {
        return getPermission().getPlayerGroups(player);
    }
    
    public static boolean addPermission(final Player player, final String permission) {
        return getPermission().playerAdd(player, permission);
    }
    
    public static boolean removePermission(final Player player, final String permission) {
        return getPermission().playerRemove(player, permission);
    }
    
    /**
     * LuckPerms takes priority over PermissionsEx; a missing LuckPerms prefix becomes an empty
     * string, while having neither plugin returns null, so callers see different results for no
     * prefix and no permission plugin.
     */
    public static String getPrefix(final Player player) {
        if (getLuckPerms() != null) {
            final QueryOptions queryOptions = getLuckPerms().getContextManager().getQueryOptions(player);
            final User user = getLuckPerms().getUserManager().getUser(player.getUniqueId());
            final CachedMetaData meta = user.getCachedData().getMetaData(queryOptions);
            return (meta.getPrefix() != null) ? meta.getPrefix() : "";
        }
        if (getPermissionsEx() != null) {
            return getPermissionsEx().getUser(player).getPrefix();
        }
        return null;
    }
    
    public static String getSuffix(final Player player) {
        if (getLuckPerms() != null) {
            final QueryOptions queryOptions = getLuckPerms().getContextManager().getQueryOptions(player);
            final User user = getLuckPerms().getUserManager().getUser(player.getUniqueId());
            final CachedMetaData meta = user.getCachedData().getMetaData(queryOptions);
            return (meta.getSuffix() != null) ? meta.getSuffix() : "";
        }
        if (getPermissionsEx() != null) {
            return getPermissionsEx().getUser(player).getSuffix();
        }
        return null;
    }
    
    /**
     * Returns null both when WorldGuard is absent and when the plugin under that name is not a
     * WorldGuardPlugin.
     */
    public static WorldGuardPlugin getWorldGuard() {
        final Plugin worldGuard = Bukkit.getPluginManager().getPlugin("WorldGuard");
        if (worldGuard != null && worldGuard instanceof WorldGuardPlugin) {
            return (WorldGuardPlugin)worldGuard;
        }
        return null;
    }
    
    public static WorldEditPlugin getWorldEdit() {
        final Plugin worldEdit = Bukkit.getPluginManager().getPlugin("WorldEdit");
        if (worldEdit != null && worldEdit instanceof WorldEditPlugin) {
            return (WorldEditPlugin)worldEdit;
        }
        return null;
    }
    
    /**
     * The provider is fetched once and cached, but the plugin-presence check runs on every call,
     * so null is returned whenever LuckPerms is not loaded even if a provider was cached earlier.
     */
    public static LuckPerms getLuckPerms() {
        if (Bukkit.getPluginManager().getPlugin("LuckPerms") != null) {
            if (Tools.luckPerms == null) {
                Tools.luckPerms = Bukkit.getServicesManager().getRegistration(LuckPerms.class).getProvider();
            }
            return Tools.luckPerms;
        }
        return null;
    }
    
    public static PermissionManager getPermissionsEx() {
        if (Bukkit.getPluginManager().getPlugin("PermissionsEx") != null) {
            return PermissionsEx.getPermissionManager();
        }
        return null;
    }
}

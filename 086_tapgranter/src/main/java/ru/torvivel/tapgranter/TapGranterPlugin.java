/*
 * Lets an in-game player hand a permission group to another online player by running console
 * commands from the config, with a per-granter limit. The grant path in onCommand checks the
 * sender, the receiver, an allowance looked up by the granter's Vault primary group, the count
 * already used from history.yml, and a weight comparison before it dispatches commands and bumps
 * the count. load() fills both the config and the history and is called from onEnable and from
 * /granter reload.
 */
package ru.torvivel.tapgranter;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.stream.Collectors;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class TapGranterPlugin extends JavaPlugin {

    /**
     * Persisted use counts, keyed as lowercased granterName/groupName.
     */
    private YamlConfiguration grantHistory;
    private File historyFile;

    @Override
    public void onEnable() {
        this.historyFile = new File(this.getDataFolder(), "history.yml");
        this.load();

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

    }

    private void load() {
        this.saveDefaultConfig();
        this.reloadConfig();
        this.grantHistory = new YamlConfiguration();
        // With '/' as separator, a dot inside a group name stays part of the key instead of
        // opening a nested section.
        grantHistory.options().pathSeparator('/');
        try {
            if (!historyFile.exists()) historyFile.createNewFile();
            grantHistory.load(historyFile);
        } catch (IOException | InvalidConfigurationException e) {
            this.getLogger().log(Level.SEVERE, "Can't load grant history", e);
            // On failure grantHistory is left as the fresh, empty configuration.
            this.getServer().getPluginManager().disablePlugin(this);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equals("grant")) {
            if (args.length < 2) {
                sender.sendMessage(getMessage("help"));
                return true;
            }

            String playerName = args[0];
            String groupName = args[1];
            if (!(sender instanceof Player)) {
                sender.sendMessage(getMessage("cant grant"));
                return true;
            }
            Player granter = (Player) sender;
            Player receiver = Bukkit.getPlayerExact(playerName);
            if (receiver == null) {
                sender.sendMessage(getMessage("player not found"));
                return true;
            }

            // Reads groups.<target>.<granter primary group> with a default of 0, e.g.
            // groups.vip.moderator: 3 lets any moderator grant vip three times.
            int maxGrants = this.getGroupGrants(granter, groupName);
            int grants = this.getGrants(granter, groupName);

            if (maxGrants <= 0) {
                sender.sendMessage(getMessage("cant grant"));
                return true;
            }

            // With maxGrants 3 and grants 3 the remainder is 0, so the grant is refused.
            if (maxGrants - grants <= 0) {
                sender.sendMessage(getMessage("grant limit"));
                return true;
            }

            // Runs after the limit checks, so a refused weight does not consume a grant.
            if (!checkWeight(groupName, receiver)) {
                sender.sendMessage(getMessage("higher weight"));
                return true;
            }

            // Commands run as the console in config order; the count rises after dispatch whatever
            // the commands return.
            this.getGrantCommands(granter, receiver, groupName).forEach(c -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), c));
            this.setGrants(granter, groupName, grants + 1);
        } else if (command.getName().equals("granter")) {
            if (args.length == 0) {
                sender.sendMessage("/granter reload");
                return true;
            }
            if (args[0].equalsIgnoreCase("reload")) {
                this.load();
                sender.sendMessage(ChatColor.GREEN + "Reloaded");
            }
        }
        // Returning true for every path keeps Bukkit from printing the command's usage text.
        return true;
    }

    public List<String> getGrantCommands(Player granter, Player receiver, String group) {
        // Placeholders are substituted before colour codes are translated, so '&' codes inside
        // names are translated too.
        return this.getConfig().getStringList("grant commands")
                .stream()
                .map(s -> s
                        .replace("%granter%", granter.getName())
                        .replace("%group%", group)
                        .replace("%player%", receiver.getName())
                )
                .map(this::color)
                .collect(Collectors.toList());
    }

    public String getMessage(String key) {
        return this.color(this.getConfig().getString("messages." + key));
    }

    private String color(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public String getGroup(Player player) {
        RegisteredServiceProvider<Permission> provider = this.getServer().getServicesManager().getRegistration(Permission.class);
        return provider.getProvider().getPrimaryGroup(player);
    }

    public int getGroupGrants(Player player, String group) {
        // Both parts are lowercased, so keys in the groups section must be written in lowercase to
        // match.
        return this.getConfig().getInt("groups." + group.toLowerCase() + "." + this.getGroup(player).toLowerCase(), 0);
    }

    public void setGrants(Player granter, String group, int amount) {
        // Saved to disk on every grant, so counts survive restarts and reloads.
        grantHistory.set(granter.getName().toLowerCase() + "/" + group.toLowerCase(), amount);
        try {
            grantHistory.save(historyFile);
        } catch (IOException e) {
            this.getLogger().log(Level.SEVERE, "Can't save grant history after " + granter.getName());
        }
    }

    public int getGrants(Player granter, String group) {
        return grantHistory.getInt(granter.getName().toLowerCase() + "/" + group.toLowerCase(), 0);
    }

    public boolean checkWeight(String target, Player receiver) {
        String receiverGroup = getGroup(receiver);
        // The target's weight must be strictly greater: weight.vip 10 against a receiver group
        // weighing 5 passes, equal weights fail. An unlisted target counts as 0 and an unlisted
        // receiver group as Integer.MAX_VALUE, so either refuses the grant.
        return this.getConfig().getInt("weight." + target.toLowerCase(), 0) > this.getConfig().getInt("weight." + receiverGroup.toLowerCase(), Integer.MAX_VALUE);
    }

}

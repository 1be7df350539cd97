/*
 * On every scheduler run, checks each entry under online against the current player count. At the
 * exact target it pays PlayerPoints to everyone online and announces it; when the count is short
 * by at most warn.range it sends a warning. Cooldowns in the shared DistributionManager, keyed by
 * entry name and by name plus _warn, stop repeats, and each run acts on at most one entry.
 */
package ru.cynono.distribution.tasks;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;

import ru.cynono.distribution.PlayerPointsAPI;
import ru.cynono.distribution.Utils;
import ru.cynono.distribution.helps.DistributionManager;

public class OnlineTask implements Runnable {

    private DistributionManager distribution;

    public OnlineTask(DistributionManager distributionManager) {
        this.distribution = distributionManager;
    }

    @Override
    public void run() {
        // A missing online section makes getConfigurationSection return null here.
        for (String in : Utils.getConfigurationSection("online").getKeys(false)) {
            ConfigurationSection online = Utils.getConfigurationSection("online." + in);
            if (!online.contains("online"))
                continue;
            if (distribution.hasCooldown(in))
                continue;
            int currentOnline = Bukkit.getOnlinePlayers().size();
            int needOnline = online.getInt("online");
            // Counts above the target are skipped, so a reward fires only when the count lands
            // exactly on it.
            if (currentOnline > needOnline)
                continue;

            if (currentOnline == needOnline) {
                // Without a reward section the scan still stops, so later entries are not checked
                // this run.
                if (!online.contains("reward"))
                    break;
                reward(online);
                if (online.contains("cooldown"))
                    distribution.addCooldown(in, online.getLong("cooldown"));
                break;
            }

            if (!online.contains("warn"))
                continue;
            if (distribution.hasCooldown(in + "_warn"))
                continue;
            ConfigurationSection warn = online.getConfigurationSection("warn");
            int range = warn.getInt("range");
            // Example: online 50, range 5 and 47 players give a gap of 3, so the warning is sent;
            // 44 players give 6 and nothing is sent.
            if (needOnline - currentOnline <= range) {
                warn(online);
                if (warn.contains("cooldown"))
                    distribution.addCooldown(in + "_warn", warn.getLong("cooldown"));
                break;
            }
        }
    }

    /**
     * Sends the actionbar, title and chat texts found under the entry's configurationName section;
     * %online% is the entry's target count, not the live count.
     */
    public void notify(ConfigurationSection online, String configurationName) {
        ConfigurationSection warn = Utils.getConfigurationSection(online.getCurrentPath() + "." + configurationName);
        String currentOnline = String.valueOf(online.getInt("online"));
        // Shown in place of %reward% when the reward section is missing or has no rubles value.
        String prise = "§cНичего";
        if (online.isConfigurationSection("reward") && online.getConfigurationSection("reward").contains("rubles"))
            prise = String.valueOf(online.getConfigurationSection("reward").getInt("rubles"));
        if (warn.contains("actionbar"))
            Utils.sendAllActionBar(warn.getCurrentPath() + ".actionbar", "%online%", currentOnline, "%reward%", prise);
        if (warn.contains("title")) {
            ConfigurationSection title = warn.getConfigurationSection("title");
            Utils.sendAllTitle(title.getCurrentPath() + ".top", title.getCurrentPath() + ".down", "%online%", currentOnline, "%reward%", prise);
        }
        if (warn.contains("chat"))
            Utils.sendAllMessages(warn.getCurrentPath() + ".chat", "%online%", currentOnline, "%reward%", prise);
    }

    public void warn(ConfigurationSection online) {
        notify(online, "warn");
    }

    public void reward(ConfigurationSection online) {
        ConfigurationSection reward = Utils.getConfigurationSection(online.getCurrentPath() + ".reward");
        // Every player online at that moment gets the rubles amount in PlayerPoints.
        if (reward.contains("rubles"))
            Bukkit.getOnlinePlayers().forEach(x -> {
                PlayerPointsAPI.give(x, reward.getInt("rubles"));
            });

        notify(online, "reward");
    }

}

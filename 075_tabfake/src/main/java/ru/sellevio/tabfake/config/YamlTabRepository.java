package ru.sellevio.tabfake.config;

import java.util.ArrayList;
import java.util.List;

import com.comphenix.protocol.ProtocolManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.sellevio.tabfake.ColorUtil;
import ru.sellevio.tabfake.FakePlayer;
import ru.sellevio.tabfake.FakePlayerSelector;
import ru.sellevio.tabfake.PlayerCreatorTask;
import ru.sellevio.tabfake.QueueFakePlayerSelector;

/**
 * Reads config.yml: the fake names ('&' colours allowed), how many are added per step and the
 * ticks between steps; starts the task with them.
 */
public class YamlTabRepository implements TabRepository {

    private final JavaPlugin plugin;
    private final ProtocolManager protocolManager;

    public YamlTabRepository(JavaPlugin plugin, ProtocolManager protocolManager) {
        this.plugin = plugin;
        this.protocolManager = protocolManager;
    }

    @Override
    public PlayerCreatorTask loadTask() {
        plugin.saveDefaultConfig();
        FileConfiguration config = plugin.getConfig();
        List<FakePlayer> players = new ArrayList<>();
        for (String name : config.getStringList("players")) {
            players.add(new FakePlayer(ColorUtil.color(name)));
        }
        FakePlayerSelector selector = new QueueFakePlayerSelector(config.getInt("amount"));
        selector.addAllPlayer(players);
        PlayerCreatorTask task = new PlayerCreatorTask(protocolManager, selector);
        long period = config.getLong("period");
        task.runTaskTimer(plugin, period, period);
        return task;
    }
}

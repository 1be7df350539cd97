package ru.alvonor.wscoreboards;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/** Animated per-player scoreboards: the frames of config.yml in turn, or the config's own board when it sets none. */
public class Scoreboards extends JavaPlugin implements Listener {
    private static final Map<String, Frame> frames = new LinkedHashMap<>();
    private static Settings board;
    // One task per online player: it is cancelled and removed when the player quits.
    private final Map<UUID, BukkitRunnable> tasks = new HashMap<>();

    public static List<Frame> getFrames() {
        return new ArrayList<>(frames.values());
    }

    public static Frame getFrame(String name) {
        return frames.get(name);
    }

    // The char/int/char arguments are the callers' call keys; drawing needs none of them.
    public static void showFrame(char keyHigh, Player player, Frame frame, int keyMid, char keyLow) {
        draw(player, frame);
    }

    public static void showSettings(char keyHigh, Player player, Settings settings, int keyMid, char keyLow) {
        draw(player, settings);
    }

    private static void draw(Player player, Settings settings) {
        Scoreboard scoreboard = player.getScoreboard();
        if (scoreboard == Bukkit.getScoreboardManager().getMainScoreboard()) {
            scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
            player.setScoreboard(scoreboard);
        }
        Objective objective = scoreboard.getObjective("wscoreboards");
        if (objective != null) {
            objective.unregister();
        }
        objective = scoreboard.registerNewObjective("wscoreboards", "dummy");
        objective.setDisplayName(format(player, settings.getTitle()));
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        List<String> lines = settings.getLines();
        for (int i = 0; i < lines.size(); i++) {
            objective.getScore(format(player, lines.get(i))).setScore(lines.size() - i);
        }
    }

    private static String format(Player player, String text) {
        text = text.replace("%player%", player.getName())
                .replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        board = new Settings(getConfig());
        frames.clear();
        ConfigurationSection section = getConfig().getConfigurationSection("frames");
        if (section != null) {
            for (String name : section.getKeys(false)) {
                frames.put(name, new Frame(section.getConfigurationSection(name)));
            }
        }
        Toggles.load(getDataFolder());
        Settings.paused = false;
        getServer().getPluginManager().registerEvents(this, this);
        for (Player player : Bukkit.getOnlinePlayers()) {
            start(player);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        start(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        BukkitRunnable task = tasks.remove(event.getPlayer().getUniqueId());
        if (task != null) {
            task.cancel();
        }
    }

    private void start(Player player) {
        if (tasks.containsKey(player.getUniqueId()) || Toggles.getToggled().containsKey(player.getUniqueId().toString())) {
            return;
        }
        BukkitRunnable task;
        if (frames.isEmpty()) {
            FrameTicker ticker = new FrameTicker(player);
            ticker.show(0, board, (char) 0, 0);
            task = ticker;
        } else {
            task = new AnimationTask(player);
        }
        task.runTaskTimer(this, 1, 1);
        tasks.put(player.getUniqueId(), task);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1 && args[0].equalsIgnoreCase("toggle") && sender instanceof Player) {
            Player player = (Player) sender;
            String uuid = player.getUniqueId().toString();
            if (Toggles.getToggled().remove(uuid) != null) {
                start(player);
                sender.sendMessage(ChatColor.GREEN + "Scoreboard on.");
            } else {
                Toggles.getToggled().put(uuid, player.getName());
                BukkitRunnable task = tasks.remove(player.getUniqueId());
                if (task != null) {
                    task.cancel();
                }
                player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
                sender.sendMessage(ChatColor.RED + "Scoreboard off.");
            }
            try {
                Toggles.save();
            } catch (IOException ex) {
                getLogger().warning("Could not save toggles.yml: " + ex.getMessage());
            }
            return true;
        }
        if (args.length == 1 && args[0].equalsIgnoreCase("pause") && sender.hasPermission("wscoreboards.pause")) {
            Settings.paused = !Settings.paused;
            sender.sendMessage(Settings.paused ? "Scoreboards paused." : "Scoreboards resumed.");
            return true;
        }
        return false;
    }
}

package ru.alvonor.wprotect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

import ru.alvonor.wprotect.tools.ActionBar;
import ru.alvonor.wprotect.tools.Tools;

/**
 * Staff password: a player with the protected permission must type /COMMAND PASSWORD (or an alias of COMMAND)
 * after joining. Until then every other command is refused and a reminder comes every MESSAGE_DELAY seconds;
 * DELAY_COMMANDS run after DELAY seconds, ATTEMPTS_COMMANDS once ATTEMPTS wrong tries are used up in the session,
 * MAX_WRONGS_COMMANDS once the stored wrong count reaches MAX_WRONGS (%player% stands for the player's name).
 */
public class PassListener implements Listener {

    private static final String PERMISSION = "wprotect.protected";

    private final Map<UUID, Session> sessions = new HashMap<>();

    private static final class Session {
        int attempts;
        BukkitTask reminder;
        BukkitTask timeout;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        if (!player.hasPermission(PERMISSION)) {
            return;
        }
        JavaPlugin plugin = JavaPlugin.getPlugin(Main.class);
        Session session = new Session();
        session.reminder = Bukkit.getScheduler().runTaskTimer(plugin,
                () -> ActionBar.sendActionBar(player, reminder()), 0, Settings.MESSAGE_DELAY * 20L);
        session.timeout = Bukkit.getScheduler().runTaskLater(plugin, () -> {
            end(player);
            dispatch(Settings.DELAY_COMMANDS, player);
        }, Settings.DELAY * 20L);
        sessions.put(player.getUniqueId(), session);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onCommand(PlayerCommandPreprocessEvent e) {
        Player player = e.getPlayer();
        Session session = sessions.get(player.getUniqueId());
        if (session == null) {
            return;
        }
        e.setCancelled(true);
        String[] words = e.getMessage().substring(1).split(" ");
        if (!Tools.getAliases(Settings.COMMAND).contains(words[0].toLowerCase())) {
            player.sendMessage(reminder());
            return;
        }
        if (words.length > 1 && words[1].equals(Settings.PASSWORD)) {
            end(player);
            player.sendMessage("§aПароль принят.");
            return;
        }
        player.sendMessage("§cНеверный пароль.");
        if (++session.attempts >= Settings.ATTEMPTS) {
            dispatch(Settings.ATTEMPTS_COMMANDS, player);
        }
        if (DataManager.get(player.getName()).addWrong() >= Settings.MAX_WRONGS) {
            dispatch(Settings.MAX_WRONGS_COMMANDS, player);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        end(e.getPlayer());
    }

    private void end(Player player) {
        Session session = sessions.remove(player.getUniqueId());
        if (session != null) {
            session.reminder.cancel();
            session.timeout.cancel();
        }
    }

    private static String reminder() {
        return "§cВведите пароль: /" + Settings.COMMAND + " <пароль>";
    }

    private static void dispatch(List<String> commands, Player player) {
        for (String command : commands) {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName()));
        }
    }
}

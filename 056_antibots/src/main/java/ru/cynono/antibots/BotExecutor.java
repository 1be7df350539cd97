/*
 * Guards unverified players on a Bukkit server. Anyone whose name is not in the Filter's verified
 * list is held in place, muted, blocked from commands and shown a grid of red panes with one green
 * pane. Three green clicks add the name to the Filter and save it. Three red clicks, or running
 * out the configured time, kick the player. The click counters live in InventoryBuilder's shared
 * record list: onJoin fills it through open, and onClose and onQuit clear it.
 */
package ru.cynono.antibots;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BotExecutor implements Listener {

    /**
     * Shared with Main; its verified list decides every check in this listener and grows when a
     * player passes the test.
     */
    private Filter filter;

    public BotExecutor(Filter filter) {
        this.filter = filter;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // When a plugin with that name is loaded, a creative-mode player without the admin
        // permission is switched to survival on join, whether verified or not.
        if (Bukkit.getServer().getPluginManager().getPlugin("wControl") != null) {
            if (e.getPlayer().getGameMode() == GameMode.CREATIVE && !e.getPlayer().hasPermission("wcontrol.admin")) {
                e.getPlayer().setGameMode(GameMode.SURVIVAL);
            }
        }
        if (filter.isBot(e.getPlayer().getName())) {
            // Opening is delayed 5 ticks rather than done inside the join event, and skipped for a player who left.
            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), ()-> {
                if (e.getPlayer().isOnline()) InventoryBuilder.open(e.getPlayer());
            }, 5L);
            // The config value time is in seconds and is scaled to ticks, e.g. time 30 gives 600
            // ticks; the kick only happens if the player is still online and still unverified by
            // then.
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (e.getPlayer().isOnline() && filter.isBot(e.getPlayer().getName())) {
                        e.getPlayer().kickPlayer("§cВы не успели пройти проверку на бота!");
                    }
                }
            }.runTaskLater(Main.getPlugin(Main.class), Utils.getInt("time")*20L);
        }
    }

    /**
     * A player who leaves (or is kicked) before passing loses the test record.
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        InventoryBuilder.close(e.getPlayer());
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        // Moves already cancelled by another listener are left alone.
        if (e.isCancelled()) return;
        if (filter.isBot(e.getPlayer().getName())) e.setCancelled(true);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // Chat fires off the main thread; Filter.isBot is synchronized, so this read is serialized
        // with push.
        if (filter.isBot(e.getPlayer().getName())) e.setCancelled(true);
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        if (filter.isBot(e.getPlayer().getName())) e.setCancelled(true);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        // Clicks are only handled while a test record exists. Every click during the test is
        // cancelled, so the panes cannot be taken.
        if (!InventoryBuilder.isOpened(player)) return;
        e.setCancelled(true);

        // Clicks outside any inventory or on an empty slot are cancelled but not counted.
        if (e.getClickedInventory() == null) return;
        if (e.getCurrentItem() == null) return;

        InventoryBuilder.FilterPlayer filterPlayer = InventoryBuilder.getFilterPlayer(player);
        // Damage value 5 is the green pane
        if (e.getCurrentItem().getDurability() == 5) {
            filterPlayer.setWins(filterPlayer.getWins()+1);
            // On the third green click the name is stored and saved. Closing the inventory then
            // reaches onClose, which now finds the player verified and removes the record.
            if (filterPlayer.getWins() == 3) {
                filter.push(player.getName());
                filter.saveFile();
                player.closeInventory();
                player.sendMessage("§aВы успешно прошли проверку!");
            } else {
                // Otherwise the grid is refilled in place with a freshly built layout, which moves
                // the green pane.
                e.getView().getTopInventory().setContents(InventoryBuilder.build().getContents());
            }
            return;
        }
        // Each red click is a failure: the player sees 1/3, then 2/3, and the third kicks the
        // player, whose quit then drops the record.
        filterPlayer.setSquares(filterPlayer.getSquares()+1);
        if (filterPlayer.getSquares() == 3) {
            player.kickPlayer("§cВы не прошли проверку на бота!");
        } else {
            player.sendMessage("§cПопытка: "+filterPlayer.getSquares()+"/3");
            e.getView().getTopInventory().setContents(InventoryBuilder.build().getContents());
        }

    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // An unverified player who closes the test gets a new grid one tick later. The record and
        // its counters are kept, so closing does not reset progress.
        if (InventoryBuilder.isOpened((Player) e.getPlayer())) {
            if (!filter.isBot(e.getPlayer().getName())) {
                InventoryBuilder.close((Player) e.getPlayer());
            } else {
                Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), ()-> {
                    e.getPlayer().openInventory(InventoryBuilder.build());
                }, 1L);
            }
        }
    }

}

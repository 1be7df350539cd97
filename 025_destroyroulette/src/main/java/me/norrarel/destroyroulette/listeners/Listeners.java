/*
 * Links Bukkit player events to the roulette state kept on the plugin: the players map keyed by
 * lowercased name, the per-owner roulette inventories, roulette_view and spectator_task_id. A
 * DsCore login registers a permitted newcomer in the database and in memory. Kills in allowed
 * regions build toward tickets. Clicks in the menu start a Roulette or open the spectator list. A
 * lever beside a matching sign schedules a FreeTicketsTask. Closing the spectator list cancels its
 * task, while closing a watched game area reopens the list a tick later.
 */
package me.norrarel.destroyroulette.listeners;

import me.norrarel.destroycore.libs.DateUtil;
import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.destroycore.libs.cooldowns.CooldownKillSamePlayer;
import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.common.FreeTicketsTask;
import me.norrarel.destroyroulette.common.Utils;
import me.norrarel.destroyroulette.config.Config;
import me.norrarel.destroyroulette.roulette.Menu;
import me.norrarel.destroyroulette.roulette.Roulette;
import me.norrarel.destroyroulette.roulette.RoulettePlayer;
import me.norrarel.destroyroulette.roulette.Spectator;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.events.DsCorePlayerLoginEvent;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Listeners implements Listener {
    /**
     * Source of the config, messages, scheduler and every shared map used below.
     */
    private final DestroyRoulette plugin;

    public Listeners(DestroyRoulette plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDsCorePlayerLoginEvent(DsCorePlayerLoginEvent event) {
        Player player = event.getPlayer();
        String player_name = player.getName();
        // Existing entries are skipped, so load's database rows win and createPlayer never runs
        // twice for a known name.
        if (player.hasPermission("roulette.use") && !this.plugin.players.containsKey(player_name.toLowerCase())) {
            // Looks the id up by lowercased name in DsCore's player map; the new row and the
            // in-memory player share that id.
            int player_id = DsCore.dscore_players.get(player_name.toLowerCase()).getId();
            this.plugin.database.createPlayer(player_id, player_name);
            // A newcomer starts with zero tickets, zero kills and no free-ticket timeout.
            RoulettePlayer roulette_player = new RoulettePlayer(player_id, player_name, 0, 0, 0L);
            this.plugin.players.put(player_name.toLowerCase(), roulette_player);
        }
    }

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent event) {
        Player entity = event.getEntity();
        if (entity != null) {
            Player killer = entity.getKiller();
            // Only the killer's permission and location are checked; the victim may be anyone.
            if (killer != null && killer.hasPermission("roulette.use") && Utils.isRegionAllowed(killer.getLocation())) {
                Player victim = entity.getPlayer();
                // Reference comparison that leaves out deaths where the player is credited as
                // their own killer.
                if (victim != killer) {
                    CooldownKillSamePlayer cooldown_kill = this.plugin.cooldown_kill;
                    String killer_name = killer.getName();
                    RoulettePlayer roulette_player = this.plugin.players.get(killer_name.toLowerCase());
                    if (roulette_player != null) {
                        // The kill counts only outside the same-pair cooldown; with offEnabled
                        // set, killers that Utils.isPlayerInGroup matches also earn nothing.
                        if (!cooldown_kill.hasCooldown(killer, victim) && (!this.plugin.config.offEnabled || !Utils.isPlayerInGroup(killer))) {
                            int kills = roulette_player.getKills() + 1;
                            // Kills turn into tickets at killsCount; for example, with killsCount
                            // 3 and 2 stored kills, the new count 3 resets to 0 and one ticket is
                            // added.
                            if (kills >= this.plugin.config.killsCount) {
                                kills = 0;
                                roulette_player.setTickets(roulette_player.getTickets() + 1);
                                Messages messages = this.plugin.messages;
                                messages.sendMsg(killer, messages.getMessage("tickets.give").replace("{SENDER}", killer_name).replace("{PLAYERS_TOTAL}", String.valueOf(this.plugin.config.killsCount)).replace("{PLAYERS_PLURAL}", StringUtil.formatPlural(this.plugin.config.killsCount, messages.getMessage("plurals.players.value_1"), messages.getMessage("plurals.players.value_2"), messages.getMessage("plurals.players.value_5"))), true);
                            }
                            // Writes only the in-memory player; this handler calls nothing on the
                            // database.
                            roulette_player.setKills(kills);
                        }
                        // Runs whether or not the kill counted, as long as the killer has a
                        // roulette player.
                        cooldown_kill.addCooldown(killer, victim);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onInventoryClickEvent(InventoryClickEvent event) {
        if (event.getClickedInventory() != null) {
            Config config = this.plugin.config;
            // Menus are recognised by comparing titles with the configured titles, ignoring case.
            String inv_name = event.getClickedInventory().getName();
            ItemStack current_item = event.getCurrentItem();
            Player player = (Player) event.getWhoClicked();
            if (inv_name.equalsIgnoreCase(config.rouletteSpectatorTitle)) {
                event.setCancelled(true);
                // The last slot of the spectator list, itemsCount - 1, goes back to the menu.
                if (event.getSlot() == config.rouletteSpectatorItemsCount - 1) {
                    Menu.openMenu(player);
                    return;
                }
                if (current_item.getType() == Material.SKULL_ITEM) {
                    // The skull's display name without colour codes is the key for the owner's
                    // running roulette inventory.
                    String owner = ChatColor.stripColor(current_item.getItemMeta().getDisplayName());
                    if (this.plugin.roulette.containsKey(owner)) {
                        Inventory inv = this.plugin.roulette.get(owner);
                        player.openInventory(inv);
                        // Recorded so the close handler can tell that this player was watching and
                        // send them back to the list.
                        this.plugin.roulette_view.put(player, inv);
                    }
                }
                return;
            }
            if (inv_name.equalsIgnoreCase(config.rouletteGameAreaTitle)) {
                event.setCancelled(true);
            }
            else if (inv_name.equalsIgnoreCase(config.rouletteMenuTitle)) {
                event.setCancelled(true);
                // The start button is recognised by item id and data value taken from the plugin
                // fields.
                if (current_item.getTypeId() == this.plugin.start_item_id && current_item.getData().getData() == this.plugin.start_item_data) {
                    player.closeInventory();
                    RoulettePlayer roulette_player = this.plugin.players.get(player.getName().toLowerCase());
                    // With no tickets, the player either learns how many kills remain or, having
                    // already reached killsCount, has those kills turned into a ticket.
                    if (roulette_player.getTickets() <= 0) {
                        Messages messages = this.plugin.messages;
                        int kills_count = roulette_player.getKills();
                        if (kills_count < config.killsCount) {
                            // For example, killsCount 5 with 3 stored kills gives 2 remaining.
                            int kills_remain = config.killsCount - kills_count;
                            messages.sendMsg(player, messages.getMessage("tickets.no_tickets").replace("{SENDER}", player.getName()).replace("{KILLS_REMAIN}", String.valueOf(kills_remain)).replace("{KILLS_REMAIN_PLURAL}", StringUtil.formatPlural(kills_remain, messages.getMessage("plurals.kills_remain_plural.value_1"), messages.getMessage("plurals.kills_remain_plural.value_2"), messages.getMessage("plurals.kills_remain_plural.value_5"))), true);
                        }
                        else {
                            // Kills reset and a ticket is granted before the Roulette is created,
                            // so it starts with at least one ticket.
                            roulette_player.setKills(0);
                            roulette_player.setTickets(roulette_player.getTickets() + 1);
                            Roulette roulette = new Roulette(plugin, player);
                            roulette.start();
                        }
                    }
                    else {
                        // A player holding tickets starts right away, and nothing is deducted in
                        // this handler.
                        Roulette roulette = new Roulette(plugin, player);
                        roulette.start();
                    }
                }
                // A separate check rather than an else, so it runs after the start-button check on
                // the same click.
                if (current_item.getTypeId() == this.plugin.spectator_item_id && current_item.getData().getData() == this.plugin.spectator_item_data) {
                    Spectator.openSpectator(player);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent event) {
        Config config = this.plugin.config;
        // The whole free-ticket path is off unless freeTicketsEnabled is set; the config is read
        // again on every interact event.
        if (config.freeTicketsEnabled) {
            Messages messages = this.plugin.messages;
            Player player = event.getPlayer();
            String player_name = player.getName();
            if (player.hasPermission("roulette.use")) {
                RoulettePlayer roulette_player = this.plugin.players.get(player_name.toLowerCase());
                if (roulette_player != null) {
                    Action action = event.getAction();
                    if (action == Action.RIGHT_CLICK_BLOCK) {
                        Block clicked_block = event.getClickedBlock();
                        if (clicked_block.getType() == Material.LEVER) {
                            Sign sign = null;
                            // Look up the wall sign next to the lever, depending on the lever's facing
                            switch (clicked_block.getData()) {
                                // Each accepted lever data value expects the sign at one diagonal
                                // offset with one specific sign data value; any other value leaves
                                // sign null and the click is ignored.
                                case 1: {
                                    Block block = clicked_block.getRelative(-1, 0, 1);
                                    if (block.getType() == Material.WALL_SIGN && block.getData() == 3) {
                                        sign = (Sign) block.getState();
                                    }
                                    break;
                                }
                                case 2: {
                                    Block block = clicked_block.getRelative(1, 0, -1);
                                    if (block.getType() == Material.WALL_SIGN && block.getData() == 2) {
                                        sign = (Sign) block.getState();
                                    }
                                    break;
                                }
                                case 3: {
                                    Block block = clicked_block.getRelative(-1, 0, -1);
                                    if (block.getType() == Material.WALL_SIGN && block.getData() == 4) {
                                        sign = (Sign) block.getState();
                                    }
                                    break;
                                }
                                case 4: {
                                    Block block = clicked_block.getRelative(1, 0, 1);
                                    if (block.getType() == Material.WALL_SIGN && block.getData() == 5) {
                                        sign = (Sign) block.getState();
                                    }
                                    break;
                                }
                            }
                            if (sign != null) {
                                String line_1 = sign.getLine(0);
                                String line_2 = sign.getLine(1);
                                String line_3 = sign.getLine(2);
                                String line_4 = sign.getLine(3);
                                // A configured line equal to "{PLAYER}", in any case, must match
                                // the clicking player's name exactly; otherwise the sign line must
                                // equal the configured text, case-sensitively.
                                if ((config.freeTicketsSignLine1.equalsIgnoreCase("{PLAYER}") ? line_1.equals(player_name) : line_1.equals(config.freeTicketsSignLine1)) && (config.freeTicketsSignLine2.equalsIgnoreCase("{PLAYER}") ? line_2.equals(player_name) : line_2.equals(config.freeTicketsSignLine2)) && (config.freeTicketsSignLine3.equalsIgnoreCase("{PLAYER}") ? line_3.equals(player_name) : line_3.equals(config.freeTicketsSignLine3)) && (config.freeTicketsSignLine4.equalsIgnoreCase("{PLAYER}") ? line_4.equals(player_name) : line_4.equals(config.freeTicketsSignLine4))) {
                                    // With the hack option on, these three messages are sent in
                                    // place of the usual timeout and prepare messages.
                                    if (config.freeTicketsHackEnabled) {
                                        player.sendMessage(messages.getMessage("free_tickets.hack.message1"));
                                        player.sendMessage(messages.getMessage("free_tickets.hack.message2"));
                                        player.sendMessage(messages.getMessage("free_tickets.hack.message3").replace("{TIMEOUT}", DateUtil.getTimeToString((int) (config.freeTicketsTimeout / 1000L), false, 2)));
                                    }
                                    // Any positive stored timeout refuses a new claim and cancels
                                    // the interaction; the remaining time shown is the stored time
                                    // minus now.
                                    if (roulette_player.getTimeout() > 0L) {
                                        if (!config.freeTicketsHackEnabled) {
                                            messages.sendMsg(player, messages.getMessage("free_tickets.timeout_not_out").replace("{SENDER}", player_name).replace("{TIMEOUT}", DateUtil.getTimeToString((int) ((roulette_player.getTimeout() - System.currentTimeMillis()) / 1000L), false, 2)), true);
                                        }
                                        event.setCancelled(true);
                                        return;
                                    }
                                    if (!config.freeTicketsHackEnabled) {
                                        messages.sendMsg(player, messages.getMessage("free_tickets.message_prepare").replace("{SENDER}", player_name).replace("{TIMEOUT}", DateUtil.getTimeToString((int) (config.freeTicketsTimeout / 1000L), true, 2)), true);
                                    }
                                    // Stores the absolute end time, which marks the player as busy
                                    // for the check above.
                                    roulette_player.setTimeout(System.currentTimeMillis() + config.freeTicketsTimeout);
                                    // Ticket count is uniform from min to max inclusive; for min 2
                                    // and max 5, Math.random() * 4 truncates to 0–3, giving 2–5.
                                    // Delay converts milliseconds to ticks, so 60000 ms becomes 60
                                    // s × 20 = 1200 ticks, and any part of a second is dropped.
                                    this.plugin.scheduler.runTaskLater(this.plugin, new FreeTicketsTask(this.plugin, player, config.freeTicketsCountMin + (int) (Math.random() * (config.freeTicketsCountMax - config.freeTicketsCountMin + 1))), config.freeTicketsTimeout / 1000L * 20L);
                                    // Rewriting the sign means it no longer matches the required
                                    // lines, so the same sign cannot be claimed again until it is
                                    // restored.
                                    if (config.freeTicketsAfterClearEnabled) {
                                        sign.setLine(0, config.freeTicketsAfterClearSignLine1);
                                        sign.setLine(1, config.freeTicketsAfterClearSignLine2);
                                        sign.setLine(2, config.freeTicketsAfterClearSignLine3);
                                        sign.setLine(3, config.freeTicketsAfterClearSignLine4);
                                        sign.update();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onInventoryCloseEvent(InventoryCloseEvent event) {
        Config config = this.plugin.config;
        final Player player = (Player) event.getPlayer();
        String player_name = player.getName();
        if (event.getInventory().getName().equalsIgnoreCase(config.rouletteSpectatorTitle)) {
            if (this.plugin.spectator_task_id.containsKey(player_name)) {
                // Stops the repeating refresh of this player's spectator list and removes its id
                // so nothing cancels it twice.
                this.plugin.scheduler.cancelTask(this.plugin.spectator_task_id.get(player_name));
                this.plugin.spectator_task_id.remove(player_name);
            }
        }
        else if (event.getInventory().getName().equalsIgnoreCase(config.rouletteGameAreaTitle) && this.plugin.roulette_view.containsKey(player)) {
            // Removing the entry before scheduling keeps a later plain close of the game area from
            // reopening the list.
            this.plugin.roulette_view.remove(player);
            // Delayed by one tick so the new inventory opens after the current close has finished.
            this.plugin.scheduler.scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    Spectator.openSpectator(player);
                }
            }, 1L);
        }

    }

}

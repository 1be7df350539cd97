/*
 * Runs one animated roulette spin for a player in a 27-slot inventory. The constructor draws the
 * background from config and registers the inventory in plugin.roulette under the player's name.
 * start opens the inventory and runs a per-tick timer that scrolls the middle row via fill, slows
 * down, pauses and then calls close. close reads slot 13, spends a ticket, and either runs the
 * matching prize's command or sends the lose message; remove_hashset then closes every watcher and
 * unregisters the spin. The counters are never reset, so one instance runs one spin.
 */
package me.norrarel.destroyroulette.roulette;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.common.Rocket;
import me.norrarel.destroyroulette.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Roulette {

    private final DestroyRoulette plugin;
    private final Inventory game_area;
    /**
     * Scheduler id of the spin timer, -1 until start runs. The timer cancels itself with this id.
     */
    private int id = -1;
    private final Player player;
    /**
     * Nine items shown in slots 9 to 17, null until the first fill.
     */
    private ItemStack[] slots;
    /**
     * Ticks of scrolling left. Every tick takes one, and at 80 or below the row starts slowing.
     */
    private int counts = 170;
    /**
     * Ticks of pause after scrolling ends. The row is cleared at 26 and close runs at 0.
     */
    private int endPause = 46;
    private int speed = 1;
    /**
     * In the slow phase, speed counts down the ticks to skip before the next move. incrementSpeed
     * is the length of that skip, which grows by one after each move.
     */
    private int incrementSpeed;

    public Roulette(DestroyRoulette plugin, Player player) {

        this.plugin = plugin;
        this.player = player;
        String player_name = this.player.getName();

        Config config = this.plugin.config;

        game_area = Bukkit.createInventory(null, 27, config.rouletteGameAreaTitle);

        // Registered at construction, before start, so the spectator list shows the player as soon
        // as a Roulette exists.
        plugin.roulette.put(player_name, game_area);

        // All 27 entries of the game-area config arrays are read here.
        for (int i = 0; i < 27; i++) {
            ItemStack item = new ItemStack(config.rouletteGameAreaItemsId[i], 1, config.rouletteGameAreaItemsData[i]);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(config.rouletteGameAreaItemsName[i]);
            item.setItemMeta(meta);
            game_area.setItem(i, item);
        }

        incrementSpeed = speed;
    }

    public void start() {
        final Config config = plugin.config;
        player.openInventory(game_area);

        // This runs on a main-thread timer every tick, so the closing and the command dispatch
        // also run on the main thread.
        id = plugin.scheduler.runTaskTimer(plugin, new Runnable() {
            @Override
            public void run() {
                // Scrolling has ended, and this branch only counts down the end pause.
                if (counts <= 0) {
                    if (endPause <= 0) {
                        // cancelTask stops later runs, so close runs once on this tick.
                        plugin.scheduler.cancelTask(id);
                        close();
                    }
                    // Twenty ticks into the pause, slots 9 to 17 except 13 return to the
                    // background, leaving the result alone in the centre.
                    if (endPause == 26) {
                        for (int i = 9; i < 18; i++) {
                            if (i != 13) {
                                ItemStack item = new ItemStack(config.rouletteGameAreaItemsId[i], 1, config.rouletteGameAreaItemsData[i]);
                                ItemMeta meta = item.getItemMeta();
                                meta.setDisplayName(config.rouletteGameAreaItemsName[i]);
                                item.setItemMeta(meta);
                                game_area.setItem(i, item);
                            }
                        }
                    }
                    endPause--;
                } else {
                    counts--;
                    // From counts 80, with incrementSpeed starting at 1, the row skips one tick
                    // and moves at 79, skips two and moves at 76, skips three and moves at 72, and
                    // so on. That gives eleven slow moves, the last at counts 4.
                    if (counts <= 80) {
                        if (speed != 0) {
                            speed--;
                            return;
                        }

                        // Slow down: wait one tick longer before each following move
                        incrementSpeed++;
                        speed = incrementSpeed;
                    }
                    fill();
                }
            }
        }, config.startDelay, 1L).getTaskId();
    }

    private void close() {
        final Messages messages = plugin.messages;
        final Config config = plugin.config;
        String player_name = player.getName();
        try {
            closeInv(player);

            // The prize is found only by the display name of slot 13. An empty slot raises a
            // NullPointerException, which is caught below.
            String prize = game_area.getItem(13).getItemMeta().getDisplayName();
            boolean win = false;
            RoulettePlayer roulette_player = plugin.players.get(player.getName().toLowerCase());
            // One ticket is spent on every finished spin, win or lose, and setTickets writes the
            // new count to the database at once.
            roulette_player.setTickets(roulette_player.getTickets() - 1);
            for (PrizeItem prize_item : plugin.prize_items) {
                // Names match case-insensitively and the first match ends the loop, so among
                // prizes sharing a name only the first one's command runs.
                if (!prize_item.getName().equalsIgnoreCase(prize)) {
                    continue;
                }
                win = true;
                messages.sendMsg(player, messages.getMessage("result.win").replace("{SENDER}", player_name).replace("{DONAT}", prize_item.getName()), true);
                if (config.winnerBroadcast) {
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        messages.sendMsg(pl, messages.getMessage("broadcast_message").replace("{SENDER}", pl.getName()).replace("{PLAYER}", player_name).replace("{DONAT}", prize_item.getName()), true);
                    }
                }
                // {PLAYER} in the command becomes the spinner's name, and the command runs as the
                // console. setPrize records this substituted command.
                String command = prize_item.getCommand().replace("{PLAYER}", player_name);
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                if (config.winnerFireworks) {
                    Rocket.playWinEffect(player);
                }
                plugin.database.setPrize(roulette_player.getId(), command, player_name);
                break;
            }
            if (!win) {
                messages.sendMsg(player, messages.getMessage("result.lose").replace("{SENDER}", player_name), true);
            }

        } catch (NullPointerException | IllegalStateException ex) {
            // If the player record or slot 13 is missing, the close is still scheduled and
            // remove_hashset below still runs.
            closeInv(player);
        }
        remove_hashset(player_name);
    }

    private void closeInv(final Player player) {
        // The close runs two ticks later on the main thread.
        plugin.scheduler.scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                player.closeInventory();
            }
        }, 2L);
    }

    /**
     * Closes the view of every player whose roulette_view entry is this same inventory object,
     * then drops the registration. Nothing happens if the name is not registered.
     */
    private void remove_hashset(String player_name) {
        List<Player> viewers = new ArrayList<>();
        if (plugin.roulette.containsKey(player_name)) {
            Inventory inv = plugin.roulette.get(player_name);
            for (Iterator<Player> it = plugin.roulette_view.keySet().iterator(); it.hasNext();) {
                Player pl = it.next();
                if (plugin.roulette_view.get(pl) == inv) {
                    viewers.add(pl);
                }
            }
            // Viewers are collected first and closed afterwards, outside the iteration over
            // roulette_view.
            for (Player pl : viewers) {
                pl.closeInventory();
            }
            plugin.roulette.remove(player_name);
        }
    }

    /**
     * The first call fills all nine slots. Later calls shift the row left by one, drop slot 0 and
     * draw a new item for slot 17, so an item reaches slot 13 four moves after it appears.
     */
    private void fill() {
        if (slots == null) {
            slots = new ItemStack[9];
            for (int i = 0; i != 9; i++) {
                slots[i] = this.generateItem();
            }
        } else {
            slots[0] = slots[1];
            slots[1] = slots[2];
            slots[2] = slots[3];
            slots[3] = slots[4];
            slots[4] = slots[5];
            slots[5] = slots[6];
            slots[6] = slots[7];
            slots[7] = slots[8];
            slots[8] = this.generateItem();
        }
        game_area.setItem(9, this.slots[0]);
        game_area.setItem(10, this.slots[1]);
        game_area.setItem(11, this.slots[2]);
        game_area.setItem(12, this.slots[3]);
        game_area.setItem(13, this.slots[4]);
        game_area.setItem(14, this.slots[5]);
        game_area.setItem(15, this.slots[6]);
        game_area.setItem(16, this.slots[7]);
        game_area.setItem(17, this.slots[8]);
    }

    private ItemStack generateItem() {
        // Draws one roll from 0 to 999, then tries as many randomly picked prizes as the list
        // holds, repeats allowed. The first prize whose threshold is not below the roll is used.
        int chance = plugin.rnd.nextInt(1000);
        ItemStack item = null;
        for (int i = 0; i < plugin.prize_items.size(); i++) {
            PrizeItem roulette_item = plugin.prize_items.get(plugin.rnd.nextInt(plugin.prize_items.size()));
            // The threshold is chance × 10, plus 200 while counts is above 80. A chance of 5 gives
            // 50, or 250 in the fast phase, so a roll of 120 yields that prize only then. The item
            // that stops in slot 13 is drawn in the slow phase and gets no bonus.
            if (chance <= (roulette_item.getChance() * 10) + (counts > 80 ? 200 : 0)) {
                item = new ItemStack(roulette_item.getItemId(), 1, roulette_item.getItemData());
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(roulette_item.getName());
                if (plugin.config.rouletteEnchantPrizeEnabled) {
                    meta.addEnchant(Enchantment.LUCK, 1, true);
                }
                item.setItemMeta(meta);
                break;
            }
        }
        // If no tried prize passes, or the prize list is empty, the configured default item fills
        // the slot.
        if (item == null) {
            Config config = plugin.config;
            item = new ItemStack(config.rouletteDefaultItemId, 1, config.rouletteDefaultItemData);
            ItemMeta itemmeta = item.getItemMeta();
            itemmeta.setDisplayName(config.rouletteDefaultItemName);
            item.setItemMeta(itemmeta);
        }
        return item;
    }
}

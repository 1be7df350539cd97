/*
 * Runs a three-stage click captcha for every joining player. Joining adds the player to the shared
 * users list and opens stage 1 on the next tick. While listed, the player may open only
 * inventories whose title contains the configured GUI name. Closing the menu by hand restarts at
 * stage 1. A click on the blue potion advances one stage, or unlists the player after stage 3, and
 * a click on a wrong item kicks.
 */
package ru.solvotro.antibot.handler;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.scheduler.BukkitRunnable;

import ru.solvotro.antibot.Main;

public class ABHandler implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Listing the player here is what gates onOpen, onClose and the captcha. onQuit, a pass
        // and a kick in onClick remove them again.
        Main.ABManager.users.add(p);
        p.sendMessage(Main.cfg.getString("messages.start").replace("&", "§"));

        // A timer with delay 0 that cancels itself on its first run acts as a one-shot task, so
        // the menu opens on the next server tick rather than inside the join event.
        new BukkitRunnable() {

            @Override
            public void run() {
                Main.ABManager.openMenu(p, 1);
                cancel();
            }
        }.runTaskTimer(Main.getPlugin(), 0, 20);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();

        Main.ABManager.users.remove(p);
    }

    @EventHandler
    public void onOpen(InventoryOpenEvent e) {
        Player p = (Player) e.getPlayer();
        Inventory inventory = e.getInventory();
        String title = inventory.getTitle();

        String name = Main.cfg.getString("gui.name").replace("&", "§");

        // Only listed players are restricted: any inventory whose title lacks the GUI name is
        // cancelled, which keeps them inside the captcha menu.
        if (Main.ABManager.users.contains(p)) {
            if (title.contains(name)) {
                return;
            }
            e.setCancelled(true);
            return;
        }

    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        Player p = (Player) e.getPlayer();

        // reload holds players whose reopen task is already queued, so their close events are
        // ignored until that task runs and removes them.
        if (Main.ABManager.reload.contains(p)) return;

        // Only a close the player caused restarts the captcha. Closes started by the plugin, such
        // as closeInventory after a correct answer, carry a different reason.
        if (e.getReason() == InventoryCloseEvent.Reason.PLAYER) {
            Main.ABManager.reload.add(p);
            if (Main.ABManager.users.contains(p)) {
                p.sendMessage(Main.cfg.getString("messages.start").replace("&", "§"));

                new BukkitRunnable() {

                    @Override
                    public void run() {
                        Main.ABManager.openMenu(p, 1);
                        Main.ABManager.reload.remove(p);
                        cancel();
                    }
                }.runTaskTimer(Main.getPlugin(), 0, 20);
                return;
            }
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        if (e.getClickedInventory() == null) return;

        Inventory inv = e.getClickedInventory();
        if (!inv.getName().contains(Main.cfg.getString("gui.name").replace("&", "§"))) return;
        e.setCancelled(true);

        // & binds tighter than |, so this returns when the click is neither left nor right, or
        // when it is any shift click.
        if (!e.isLeftClick() & !e.isRightClick() | e.isShiftClick()) return;
        int slot = e.getSlot();
        // openMenu fills all 54 slots, so the clicked slot of a captcha menu holds an item.
        ItemStack item = e.getClickedInventory().getItem(slot);
        Material type = item.getType();

        // Dragon's breath only ever appears as a filler item, so clicking it fails the check just
        // like a wrong potion.
        if (item.getType() == Material.DRAGONS_BREATH) {
            Main.ABManager.users.remove(p);
            p.kickPlayer(Main.cfg.getString("messages.kick").replace("&", "§"));
            return;
        }

        // Filler potions share these three types with the correct one, so only the color tells
        // them apart.
        if (type != Material.POTION && type != Material.SPLASH_POTION && type != Material.LINGERING_POTION) return;
        PotionMeta meta = (PotionMeta) item.getItemMeta();
        Color color = meta.getColor();
        String str_color = color.toString();

        // Only the blue potion is the correct answer
        if (str_color.equals("Color:[rgb0x00FF]")) {

            p.closeInventory();
            String name = Main.cfg.getString("gui.name").replace("&", "§");
            // With a placeholder such as "&7[$id$]", this gives "§7[id]", and the split yields
            // "§7[" and "]". Limit -1 keeps a trailing empty part, so split[1] exists even when id
            // comes last, but the placeholder must contain "id".
            String placeholder = Main.cfg.getString("gui.placeholder").replace("&", "§").replace("$", "");
            String[] split = placeholder.split("id", -1);

            // Recover the menu stage number from the inventory title
            String parse = e.getClickedInventory().getName();
            // Stripping the GUI name and both placeholder parts from a title like name + "§7[2]"
            // leaves "2". Any other text left over makes parseInt throw.
            parse = parse.replace(name, "");
            parse = parse.replace(split[0], "");
            parse = parse.replace(split[1], "");

            int id = Integer.parseInt(parse);
            // Stage 3 is the last one. Passing it unlists the player and lifts the onOpen
            // restriction, and no menu is reopened.
            if (id == 3) {
                Main.ABManager.users.remove(p);
                p.sendMessage(Main.cfg.getString("messages.end").replace("&", "§"));
                return;
            } else {
                Main.ABManager.openMenu(p, id + 1);
                return;
            }
        } else {
            Main.ABManager.users.remove(p);
            p.kickPlayer(Main.cfg.getString("messages.kick").replace("&", "§"));
            return;
        }

    }

}

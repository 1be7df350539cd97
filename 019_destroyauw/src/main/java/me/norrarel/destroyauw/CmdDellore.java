/*
 * Handles the dellore subcommand: after the player, permission and "dellore" cooldown checks it
 * validates the line index the same way addlore does, then removes that lore line from the
 * main-hand item. Removal works by overwriting the line with a single space and rebuilding the
 * list without blank entries. Unlike addlore, the change is applied directly in the calling thread
 * rather than in a scheduled task.
 */
package me.norrarel.destroyauw;

import java.util.ArrayList;
import java.util.List;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdDellore {

    private static final String PERM = "destroyauw.use";

    /**
     * num_line is the second argument; the dispatcher passes an empty string for a bare "dellore",
     * which ends at the num_line_not_exist message.
     */
    public static void dellore(CommandSender sender, String num_line) {

        DestroyAUW plugin = DestroyAUW.getInstance();
        Messages messages = plugin.messages;
        CooldownCommand cooldown = plugin.cooldown;

        if (!(sender instanceof Player)) {
            sender.sendMessage(messages.getMessage("command_only_available_players"));
            return;
        }

        Player player = null;
        String nickname = null;

        if (sender instanceof Player) {
            player = (Player) sender;
            nickname = player.getName();

            if (!player.hasPermission(PERM)) {
                player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
                return;
            }

            if (cooldown.hasCooldown(player, "dellore")) {
                player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
                return;
            }

            // Recorded before the item and index checks, so a rejected attempt still starts the
            // cooldown.
            cooldown.addCooldown(player, "dellore");
        }

        ItemStack item = player.getInventory().getItemInMainHand();
        if (item == null || item.getType() == Material.AIR) {
            player.sendMessage(messages.getMessage("item_not_found").replace("{SENDER}", nickname));
            return;
        }

        if (num_line.trim().isEmpty()) {
            player.sendMessage(messages.getMessage("commands.dellore.error.num_line_not_exist")
                    .replace("{SENDER}", nickname)
                    .replace("{MAX}", String.valueOf(DestroyAUW.getInstance().config.loreMaxLine)));
            return;
        }

        int num;
        try {
            num = Integer.parseInt(num_line);
        } catch (NumberFormatException e) {
            player.sendMessage(messages.getMessage("commands.dellore.error.num_line_range")
                    .replace("{SENDER}", nickname)
                    .replace("{MAX}", String.valueOf(DestroyAUW.getInstance().config.loreMaxLine)));
            return;
        }

        // The range is 0 through loreMaxLine inclusive; an index within range but past the current
        // lore length is not an error.
        if (num < 0 || num > DestroyAUW.getInstance().config.loreMaxLine) {
            player.sendMessage(messages.getMessage("commands.dellore.error.num_line_range")
                    .replace("{SENDER}", nickname)
                    .replace("{MAX}", String.valueOf(DestroyAUW.getInstance().config.loreMaxLine)));
            return;
        }

        ItemMeta itemMeta = item.getItemMeta();
        List<String> loreList = itemMeta.getLore();

        // Blank the chosen line, then rebuild the lore without blank lines
        if (loreList != null) {
            // Past the end, a blank line is appended and then dropped by the rebuild below, so the
            // call only strips blank lines from the existing lore.
            if (loreList.size() < num + 1) {
                loreList.add(" ");
            } else {
                loreList.set(num, " ");
            }
        } else {
            loreList = new ArrayList<>();
            loreList.add(" ");
        }

        // Worked example: lore {"A","B","C"} with num 1 becomes {"A"," ","C"} and then {"A","C"}.
        // Kept lines are stored trimmed, so leading and trailing spaces on the other lines are
        // lost as well.
        List<String> loreListNew = new ArrayList<>();
        if (loreList != null) {
            // Lines that trim to empty are dropped, so blank spacer lines the item already had are
            // removed too.
            for (int i = 0; i < loreList.size(); i++) {
                String lore = loreList.get(i).trim();
                if (!lore.isEmpty()) {
                    loreListNew.add(lore);
                }
            }
        }

        // An item whose lore ends up with no lines gets an empty list set as its lore.
        itemMeta.setLore(loreListNew);
        item.setItemMeta(itemMeta);
        player.sendMessage(messages.getMessage("commands.dellore.success").replace("{SENDER}", nickname));
    }
}

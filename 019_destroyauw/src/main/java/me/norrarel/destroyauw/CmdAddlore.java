/*
 * Handles the addlore subcommand. It first checks that the sender is a player with destroyauw.use
 * and no active "addlore" cooldown. It then validates the held item, the line index and the lore
 * text, and writes the text into the main-hand item's lore from a scheduled task. Each failed
 * check sends a message from the plugin's Messages and returns early, so the lore changes only
 * once every check has passed. Config's loreMaxLine bounds the index and loreMaxLengthPerLine
 * bounds the text.
 */
package me.norrarel.destroyauw;

import java.util.ArrayList;
import java.util.List;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdAddlore {

    private static final String PERM = "destroyauw.use";

    /**
     * num_line is the raw index argument and lore is the full argument array, so the text starts
     * at index 2: index 0 is the subcommand and index 1 the line number. For a bare "addlore" the
     * dispatcher passes an empty string and an empty array, which ends at the num_line_not_exist
     * message.
     */
    public static void addlore(CommandSender sender, String num_line, String[] lore) {

        DestroyAUW plugin = DestroyAUW.getInstance();
        Messages messages = plugin.messages;
        CooldownCommand cooldown = plugin.cooldown;

        if (!(sender instanceof Player)) {
            sender.sendMessage(messages.getMessage("command_only_available_players"));
            return;
        }

        Player player = null;
        String nickname = null;

        // The cooldown is recorded here, before the item and arguments are validated, so an
        // attempt rejected below still starts the cooldown.
        if (sender instanceof Player) {
            player = (Player) sender;
            nickname = player.getName();

            if (!player.hasPermission(PERM)) {
                player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
                return;
            }

            if (cooldown.hasCooldown(player, "addlore")) {
                player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
                return;
            }

            cooldown.addCooldown(player, "addlore");
        }

        ItemStack item = player.getInventory().getItemInMainHand();
        if (item == null || item.getType() == Material.AIR) {
            player.sendMessage(messages.getMessage("item_not_found").replace("{SENDER}", nickname));
            return;
        }

        if (num_line.trim().isEmpty()) {
            player.sendMessage(messages.getMessage("commands.addlore.error.num_line_not_exist")
                    .replace("{SENDER}", nickname)
                    .replace("{MAX}", String.valueOf(DestroyAUW.getInstance().config.loreMaxLine)));
            return;
        }

        int num;
        try {
            num = Integer.parseInt(num_line);
        } catch (NumberFormatException e) {
            player.sendMessage(messages.getMessage("commands.addlore.error.num_line_range")
                    .replace("{SENDER}", nickname)
                    .replace("{MAX}", String.valueOf(DestroyAUW.getInstance().config.loreMaxLine)));
            return;
        }

        // Both ends are inclusive: with loreMaxLine 20, indexes 0 through 20 pass, while -1 or 21
        // get the same range message as a non-numeric value.
        if (num < 0 || num > DestroyAUW.getInstance().config.loreMaxLine) {
            player.sendMessage(messages.getMessage("commands.addlore.error.num_line_range")
                    .replace("{SENDER}", nickname)
                    .replace("{MAX}", String.valueOf(DestroyAUW.getInstance().config.loreMaxLine)));
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Words after the line number are rejoined with single spaces; args
        // {"addlore","0","&aFire","blade"} give "&aFire blade".
        for (int i = 2; i < lore.length; i++) {
            if (i != 2) {
                sb.append(" ");
            }
            sb.append(lore[i]);
        }

        // & becomes the section sign used for color codes, and the length check below runs after
        // this, so "&aFire blade" counts as 12 characters.
        String item_lore = sb.toString().trim().replace("&", "§");
        if (item_lore.isEmpty()) {
            player.sendMessage(messages.getMessage("commands.addlore.error.empty").replace("{SENDER}", nickname));
            return;
        }

        if (item_lore.length() > DestroyAUW.getInstance().config.loreMaxLengthPerLine) {
            player.sendMessage(messages.getMessage("commands.addlore.error.max_length")
                    .replace("{SENDER}", nickname)
                    .replace("{LENGTH}", String.valueOf(DestroyAUW.getInstance().config.loreMaxLengthPerLine)));
            return;
        }

        // The item and meta are changed on the main thread; the success message is sent once the
        // change is applied.
        final Player target = player;
        final String name = nickname;
        Bukkit.getScheduler().runTask(DestroyAUW.getInstance(), new Runnable() {
            @Override
            public void run() {
                ItemMeta itemMeta = item.getItemMeta();
                List<String> loreList = itemMeta.getLore();

                if (loreList != null) {
                    // An index past the end appends instead of padding: with two existing lines
                    // and num 5, the text becomes the third line (index 2). Otherwise the line at
                    // num is replaced.
                    if (loreList.size() < num + 1) {
                        loreList.add(item_lore);
                    } else {
                        loreList.set(num, item_lore);
                    }
                    itemMeta.setLore(loreList);
                } else {
                    // An item without lore gets a one-line lore, whatever num was.
                    loreList = new ArrayList<>();
                    loreList.add(item_lore);
                    itemMeta.setLore(loreList);
                }

                item.setItemMeta(itemMeta);
                target.sendMessage(messages.getMessage("commands.addlore.success").replace("{SENDER}", name));
            }
        });
    }
}

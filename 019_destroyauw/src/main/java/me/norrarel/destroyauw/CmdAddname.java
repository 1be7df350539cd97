/*
 * Handles the addname subcommand: after the player, permission and "addname" cooldown checks, it
 * joins the arguments into a display name and converts & color codes. It checks the name against
 * nameMaxLength from the plugin's Config and sets it on the main-hand item in a scheduled task.
 * Each failed check sends a message and returns before anything is changed.
 */
package me.norrarel.destroyauw;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdAddname {

    private static final String PERM = "destroyauw.use";

    /**
     * text is the full argument array, so the name begins at index 1; the dispatcher passes an
     * empty array for a bare "addname", which yields the empty-name message.
     */
    public static void addname(CommandSender sender, String[] text) {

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

            if (cooldown.hasCooldown(player, "addname")) {
                player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
                return;
            }

            // Recorded before the item and name checks, so a rejected attempt still starts the
            // cooldown.
            cooldown.addCooldown(player, "addname");
        }

        ItemStack item = player.getInventory().getItemInMainHand();
        if (item == null || item.getType() == Material.AIR) {
            player.sendMessage(messages.getMessage("item_not_found").replace("{SENDER}", nickname));
            return;
        }

        StringBuilder sb = new StringBuilder();
        // For args {"addname","&cOld","Sword"} the loop gives "&cOld Sword", which becomes "§cOld
        // Sword" (11 characters) before the length check.
        for (int i = 1; i < text.length; i++) {
            if (i != 1) {
                sb.append(" ");
            }
            sb.append(text[i]);
        }

        String name = sb.toString().trim().replace("&", "§");
        if (name.isEmpty()) {
            player.sendMessage(messages.getMessage("commands.addname.error.empty").replace("{SENDER}", nickname));
            return;
        }

        // The limit counts color codes too, since & was replaced first; with the fallback of 40
        // the name above passes.
        if (name.length() > DestroyAUW.getInstance().config.nameMaxLength) {
            player.sendMessage(messages.getMessage("commands.addname.error.max_length")
                    .replace("{SENDER}", nickname)
                    .replace("{LENGTH}", String.valueOf(DestroyAUW.getInstance().config.nameMaxLength)));
            return;
        }

        // The meta is fetched here, then applied inside a task on the main thread; the success
        // message is sent once the change is applied.
        ItemMeta itemMeta = item.getItemMeta();

        final Player target = player;
        final String target_name = nickname;
        Bukkit.getScheduler().runTask(DestroyAUW.getInstance(), new Runnable() {
            @Override
            public void run() {
                itemMeta.setDisplayName(name);
                item.setItemMeta(itemMeta);
                target.sendMessage(messages.getMessage("commands.addname.success").replace("{SENDER}", target_name));
            }
        });
    }
}

/*
 * Handles the auction command for players only. With no arguments it opens the shop GUI, with
 * "sell" it lists the held item as a lot, and with anything else it prints the help lines. A sale
 * runs a fixed chain of checks, and each failed check sends a configured message and stops. If
 * every check passes, the lot is written to the shared storage, the storage is saved and reloaded,
 * and only then are the sold items taken out of the player's hand.
 */
package space.solritec.auctions;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import space.solritec.auctions.gui.InventoryManager;
import space.solritec.auctions.utility.StringUtil;

public class Commands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command blocks get a plain reply and true, so no usage text follows.
        if (!(sender instanceof Player)) {
            sender.sendMessage("You not player");
            return true;
        }

        Player p = (Player) sender;
        if (args.length == 0) {
            InventoryManager.openShop(p, 1, 2, "all");
            return true;
        }

        if (args[0].equalsIgnoreCase("sell")) {

            if (p.getGameMode() == GameMode.CREATIVE) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.CREATIVE")));
                return true;
            }

            // Slot limits are keyed by the player's primary group in the player's current world.
            String group = MoonAuctionsPlugin.getInstance().getPermission().getPrimaryGroup(((Player) sender).getWorld(), sender.getName());

            // getInt gives 0 for a missing key, so a group with no AUCTION_SLOTS entry, or with 0,
            // falls back to AUCTION_SLOTS.DEFAULT. With DEFAULT 5 and no group entry, a player who
            // already has 5 lots is refused. This runs before the argument count check, so a full
            // player gets the limit message even for an incomplete command.
            if (InventoryManager.getMyLotsCount(sender.getName()) >= (MoonAuctionsPlugin.getInstance().getConfig().getInt("AUCTION_SLOTS." + group) == 0 ? MoonAuctionsPlugin.getInstance().getConfig().getInt("AUCTION_SLOTS.DEFAULT") : MoonAuctionsPlugin.getInstance().getConfig().getInt("AUCTION_SLOTS." + group))) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SLOTS_LIMIT")).replace("{player}", p.getName()));
                return true;
            }

            if (args.length < 3) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.COMMAND_SELL_USE")).replace("{player}", p.getName()));
                return true;
            }

            if (p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.NO_ITEM_IN_HAND")).replace("{player}", p.getName()));
                return true;
            }

            if (MoonAuctionsPlugin.getInstance().getConfig().getStringList("BLACK_LIST").contains(p.getItemInHand().getType().name())) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.BLACK_LIST")).replace("{player}", p.getName()));
                return true;
            }

            // isNumeric accepts only digits, so negative or decimal prices are refused here, and a
            // digit string too long for an int is refused as well.
            if (!StringUtils.isNumeric(args[1]) || !fitsInt(args[1])) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.PRICE_NOT_NUMERIC")).replace("{player}", p.getName()));
                return true;
            }

            if (!StringUtils.isNumeric(args[2]) || !fitsInt(args[2])) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.AMOUNT_NOT_NUMERIC")).replace("{player}", p.getName()));
                return true;
            }

            // An amount of 0 passes the digit checks but is dropped here with no message.
            if (Integer.parseInt(args[2]) < 1) return true;

            // The amount may not exceed the held stack, so holding 16 and asking for 20 is
            // refused.
            if (p.getItemInHand().getAmount() < Integer.parseInt(args[2])) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.AMOUNT_RANGE")).replace("{player}", p.getName()));
                return true;
            }

            // Both price bounds are inclusive: a price equal to MAX_PRICE or MIN_PRICE is
            // accepted.
            if (Integer.parseInt(args[1]) > MoonAuctionsPlugin.getInstance().getConfig().getInt("SETTINGS.MAX_PRICE")) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.MAX_PRICE")).replace("{player}", p.getName()));
                return true;
            }

            if (Integer.parseInt(args[1]) < MoonAuctionsPlugin.getInstance().getConfig().getInt("SETTINGS.MIN_PRICE")) {
                p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.MIN_PRICE")).replace("{player}", p.getName()));
                return true;
            }

            // The material name is read before the hand changes, so the success message still
            // names the item when the whole stack is sold.
            String name = p.getItemInHand().getType().name();

            String key = StringUtil.generateUniqueKey();
            // The lot stores a copy trimmed to the sold amount, so later changes to the player's
            // stack do not alter the stored item.
            ItemStack item = p.getItemInHand().clone();
            item.setAmount(Integer.parseInt(args[2]));
            // CLEAR_TIME is in seconds and the product is a long. With 86400, TIME is now plus
            // 86,400,000 ms.
            long time = System.currentTimeMillis() + 1000 * MoonAuctionsPlugin.getInstance().getConfig().getLong("SETTINGS.CLEAR_TIME");

            MoonAuctionsPlugin.getInstance().getStorage().set("ITEMS." + key + ".ITEM", item);
            // The price is stored as the original argument text, not as a number.
            MoonAuctionsPlugin.getInstance().getStorage().set("ITEMS." + key + ".PRICE", args[1]);
            MoonAuctionsPlugin.getInstance().getStorage().set("ITEMS." + key + ".OWNER", p.getName());
            MoonAuctionsPlugin.getInstance().getStorage().set("ITEMS." + key + ".TIME", time);

            Config.saveStorage();
            Config.reloadStorage();

            // Holding 16 and selling 10 leaves 6, while selling all 16 replaces the hand with air
            // instead of setting the amount to 0.
            if (p.getItemInHand().getAmount() > Integer.parseInt(args[2]))
                p.getItemInHand().setAmount(p.getItemInHand().getAmount() - Integer.parseInt(args[2]));
            else p.setItemInHand(new ItemStack(Material.AIR));

            p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SELL_SUCCESS")
                    .replace("{price}", args[1])).replace("{amount}", args[2]).replace("{item}", name));
            return true;
        }

        for (String line : MoonAuctionsPlugin.getInstance().getConfig().getStringList("MESSAGES.HELP_MESSAGES")) {
            p.sendMessage(StringUtil.colorize(line).replace("{player}", p.getName()));
        }
        // Returning false makes Bukkit also send the command's usage text after the help lines.
        return false;
    }

    /**
     * Used after isNumeric to refuse digit strings above Integer.MAX_VALUE, such as "3000000000",
     * which would otherwise make the later parseInt calls throw.
     */
    private static boolean fitsInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

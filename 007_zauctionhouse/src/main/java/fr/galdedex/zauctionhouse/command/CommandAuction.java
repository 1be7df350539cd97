package fr.galdedex.zauctionhouse.command;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.auction.Economy;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.save.messages.Lang;
import fr.galdedex.zauctionhouse.zcore.utils.Message;
import fr.galdedex.zauctionhouse.zcore.utils.ZUtils;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.InventoryName;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * /ah: opens the auction house; sell, search, removeall, reload and config below it
 */
public class CommandAuction extends ZUtils implements CommandExecutor {

	private final ZAuctionHouse plugin;

	public CommandAuction(ZAuctionHouse plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (args.length == 2 && args[0].equalsIgnoreCase("removeall")) {
			if (!sender.hasPermission("zauctionhouse.admin.removeall"))
				message(sender, Lang.noPermission);
			else
				plugin.getAuctionManager().removeAll(sender, args[1]);
			return true;
		}

		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			if (!sender.hasPermission("zauctionhouse.admin.reload")) {
				message(sender, Lang.noPermission);
				return true;
			}
			// the next listing id is no setting: it keeps its value in memory
			long nextId = Config.DONOTOUCHME;
			Config.i.load(plugin.getPersist());
			Config.DONOTOUCHME = nextId;
			Lang.getInstance().load(plugin.getPersist());
			Message.update();
			message(sender, "§2Config file reloaded !");
			return true;
		}

		if (!(sender instanceof Player)) {
			message(sender, Lang.syntaxe);
			return true;
		}
		Player player = (Player) sender;

		if (args.length == 0) {
			plugin.getInventoryManager().createInventory(InventoryName.DEFAULT.getId(), player, 1);
		} else if (args[0].equalsIgnoreCase("sell") && args.length >= 2) {
			sell(player, args);
		} else if (args[0].equalsIgnoreCase("search") && args.length >= 2) {
			String search = String.join(" ", args).substring(7);
			plugin.getInventoryManager().createInventory(InventoryName.SEARCH.getId(), player, 1, plugin.getAuctionManager().getItemsFromSearch(search));
		} else if (args[0].equalsIgnoreCase("config") && player.hasPermission("zauctionhouse.admin.config")) {
			plugin.getInventoryManager().createInventory(InventoryName.CONFIG.getId(), player, 1);
		} else
			message(player, Lang.syntaxe);
		return true;
	}

	/**
	 * /ah sell price [amount] [economy]: the amount is at most what the hand holds, the economy VAULT
	 * unless named
	 */
	private void sell(Player player, String[] args) {
		ItemStack hand = player.getItemInHand();
		if (hand == null || hand.getType() == Material.AIR) {
			plugin.getAuctionManager().sendMessage(player, Lang.noHoldingItem, Message.noHoldingItem);
			return;
		}
		try {
			long price = Long.parseLong(args[1]);
			int amount = args.length > 2 ? Math.min(Integer.parseInt(args[2]), hand.getAmount()) : hand.getAmount();
			Economy economy = args.length > 3 ? Economy.getOrDefault(args[3], Economy.VAULT) : Economy.VAULT;
			plugin.getAuctionManager().sellItem(hand.clone(), player, price, economy, amount);
		} catch (NumberFormatException e) {
			message(player, Lang.syntaxe);
		}
	}

}

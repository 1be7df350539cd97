/*
 * Opens a paged moderator menu that lists the current reports, one player head per report, through
 * the reports command or its rs alias. Each head carries lore built from its report and a click
 * handler. The handler opens a 9x3 action inventory with back, teleport and remove items for that
 * player. The menu and the chosen player name are kept in InventoryListener's maps, keyed by the
 * viewing player.
 */
package ru.ZalneZa.DarthReports.commands;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

import ru.ZalneZa.DarthAPI.inventory.Inventory;
import ru.ZalneZa.DarthAPI.inventory.InventoryModule;
import ru.ZalneZa.DarthAPI.inventory.InventoryType;
import ru.ZalneZa.DarthAPI.inventory.event.InventoryClickEvent;
import ru.ZalneZa.DarthAPI.items.ItemStack;
import ru.ZalneZa.DarthAPI.items.ItemType;
import ru.ZalneZa.DarthAPI.util.ChatUtil;
import ru.ZalneZa.DarthReports.inventory.Button;
import ru.ZalneZa.DarthReports.inventory.PageInventory;
import ru.ZalneZa.DarthReports.listeners.InventoryListener;
import ru.ZalneZa.DarthReports.reports.Report;
import ru.ZalneZa.DarthReports.reports.ReportManager;

public class ReportsCommand extends Command {
	
	public ReportsCommand() {
        super("reports", null, "rs");
    }

	@Override
	public void execute(CommandSender sender, String[] args) {
		if(!(sender instanceof ProxiedPlayer)) {
			sender.sendMessage(ChatUtil.toTextComponent("&cКоманда доступна только в игре!"));
			return;
		}
		ProxiedPlayer p = (ProxiedPlayer) sender;
		
		if(!p.hasPermission("uniquereports.moder")) {
			p.sendMessage(ChatUtil.toTextComponent("&cУ вас недостаточно прав &7(uniquereports.moder)"));
			return;
		}
		
		openReports(p);
	}
	
	public static void openReports(final ProxiedPlayer p) {
		// Drops any previous menu for this player; the new one is registered at the end, before it
		// opens.
		if(InventoryListener.menus.containsKey(p)) {
			InventoryListener.menus.remove(p);
		}
		PageInventory menu = new PageInventory(4, "Список жалоб");
		
		// A HashSet keeps no order, so heads appear in the set's iteration order rather than the
		// order ReportManager returns.
		Set<ItemStack> items = new HashSet<>();

		for (Report report : ReportManager.getReports()) {
			ItemStack item = new ItemStack(ItemType.PLAYER_HEAD, 1);
			item.setSkullOwner(report.cheater);
			item.setDisplayName(report.cheater);
			item.setLore(formattedLore(report));
			items.add(item);
		}

		for (ItemStack item : items) {
			menu.addButton(new Button(item, new Consumer<InventoryClickEvent>() {
				
				@Override
				public void accept(InventoryClickEvent t) {
					// Uses the clicking player from the event, which shadows the outer parameter.
					ProxiedPlayer p = t.getPlayer();
					ItemStack item = t.getClickedItem();
					// The clicked head's display name is the reported player's name, which was set
					// when the items were built.
					Inventory inv = new Inventory(InventoryType.GENERIC_9X3, new TextComponent("Выбор действия " + item.getDisplayName()));
					ItemStack quit_item = new ItemStack(ItemType.RED_BED, 1);
					quit_item.setDisplayName("§7↫ §fВернуться назад");
					inv.setItem(4, quit_item);
					ItemStack teleport_item = new ItemStack(ItemType.WHITE_WOOL, 1);
					teleport_item.setDisplayName("§7⍻ §aТелепортация");
					inv.setItem(11, teleport_item);
					ItemStack remove_item = new ItemStack(ItemType.RED_WOOL, 1);
					remove_item.setDisplayName("§7✖ §cУдалить жалобу");
					inv.setItem(15, remove_item);
					// Open inventories are closed first, and the colour-stripped name is stored
					// under the player before the action inventory is sent.
					InventoryModule.closeAllInventories(p);
					InventoryListener.menusActions.put(p, ChatColor.stripColor(item.getDisplayName()));
					InventoryModule.sendInventory(p, inv);
				}
			}));
		}
		InventoryListener.menus.put(p, menu);
		menu.open(p);
	}
	
	private static List<String> formattedLore(Report report) {
		List<String> result = new ArrayList<>();
		ProxiedPlayer ch = ProxyServer.getInstance().getPlayer(report.cheater);
		// A reported player who is offline or on no server yet shows a "not online" label instead
		// of a server name.
		result.add("§7\u2933 §fСервер: "+(ch != null && ch.getServer() != null ? "§e" + ch.getServer().getInfo().getName() : "§cНе в сети"));
		// The count is the number of reporters; with two reporters the lore has six lines: server,
		// count, two reporter lines, a blank line and the prompt.
		result.add("§7↝ §fКоличество жалоб: §e"+ report.reporters.size());
		for(Report.Reporters reporter : report.reporters) {
			// Each reporter line shows the reporter's name and their reason.
			result.add(" §7➝ §e"+reporter.player+"§f: §f"+reporter.msg);
		}
		result.add("");
		result.add("§f⚹ §aНажмите для действий §f⚹");
		return result;
	}
	

}

/*
 * Builds and refreshes a chest menu in which a player places one casino bet from a fixed set of
 * amounts, or takes back a bet already placed. Every button reads and writes shared state on
 * NextBets.self: the bets map from player to amount, the account behind econ, the countdown in
 * timer, the hasMoney check, and the INVENTORY menu that the buttons close. The inventory library
 * calls init when the menu opens and calls update again while it stays open. Both methods choose
 * the layout by whether the player is already a key in bets. Placing a bet withdraws the money
 * first and records it only after the withdrawal succeeds. Cancelling removes or shrinks the map
 * entry and deposits the difference back.
 */
package net.norlarel.nextbets;

import fr.minuskube.inv.ClickableItem;
import fr.minuskube.inv.content.InventoryContents;
import fr.minuskube.inv.content.InventoryProvider;
import fr.minuskube.inv.content.SlotPos;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields of its own. Everything it shows or changes lives on NextBets.self, so the menus
 * of all players read the same bets map and the same timer.
 */
public class BetProvider implements InventoryProvider {
	
	/**
	 * Draws the first frame. The border becomes a ring of inert panes, which leaves the inner rows
	 * for buttons. The slot at row 2, column 4 always shows a summary: either the player's own bet
	 * or the number of players who have bet.
	 */
	@Override
	public void init(Player player, InventoryContents contents) {
		// Метод заполняет окно ставок для всех возможных сценариев
		contents.fillBorders(ClickableItem.empty(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15)));
		// The branch depends on membership, not on the amount, so the player sees the cancel
		// layout for as long as any entry exists for them.
		if (NextBets.self.bets.containsKey(player)) {
			// У игрока есть установленная ставка
			int placedBet = NextBets.self.bets.get(player);
			// The remaining time is read from timer at this moment. It changes on screen only when
			// update rebuilds this item.
			ItemStack itemPlayerBet = buildItem(Material.GOLD_BLOCK, ChatColor.GOLD + "Поставлено: " + ChatColor.RESET + placedBet, ChatColor.GRAY + "Оставшееся Время: " + NextBets.self.timer +" сек.");
			contents.set(SlotPos.of(2,4), ClickableItem.empty(itemPlayerBet));
			// Предоставляет возможность отменить ставку
			ItemStack cancelBetBTN = buildItem(Material.BARRIER, ChatColor.RED + "Отменить ставку", ChatColor.GRAY + "Снять ставку и вернуть деньги.", ChatColor.GRAY + "Для возврата: " + placedBet + ".");
			// Map.remove returns the stored amount and clears the entry in one step. A second
			// click after the entry is gone gets null and deposits nothing, so each bet is
			// refunded at most once.
			contents.set(SlotPos.of(2,3), ClickableItem.of(cancelBetBTN, e -> {
				Integer currentBet = NextBets.self.bets.remove(player);
				if (currentBet != null) {
					NextBets.self.econ.depositPlayer(player, currentBet);
				}
			}));
		} else {
			// Можно ли игроку выставить ставку
			ItemStack notenoughmoney = buildItem(Material.BARRIER, ChatColor.RED + "Недостаточно денег!", ChatColor.GRAY + "Накопите нужное количество монет для этой ставки!");
			// bets.size() counts players who hold a bet, not the money staked. For example, three
			// players betting 10, 100 and 500 show 3.
			ItemStack totalCount = buildItem(Material.GOLD_BLOCK, ChatColor.GOLD + "Оставшееся Время: " + NextBets.self.timer +" сек.", ChatColor.GRAY + "Поставили: " + NextBets.self.bets.size() + ".");
			contents.set(SlotPos.of(2,4), ClickableItem.empty(totalCount));
			// Each amount has its own slot. hasMoney is checked only when the menu is drawn, so an
			// affordable button can still fail when clicked if the balance dropped in the
			// meantime.
			if (NextBets.self.hasMoney(player, 10)) {
				// Если денег хватает для ставки на 10
				ItemStack bet10 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 10", ChatColor.GRAY + "Сделать в казино ставку размером в 10!");
				contents.set(SlotPos.of(2,2), ClickableItem.of(bet10, e -> {
					// The withdrawal comes before the map write, so bets only holds amounts that
					// were actually taken from the account. If the transaction fails, the menu
					// closes with no message and no entry is made.
					if (!NextBets.self.econ.withdrawPlayer(player, 10).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 10!");
					// put replaces any earlier value for this player, so the map keeps one bet per
					// player, equal to the amount just withdrawn.
					NextBets.self.bets.put(player, 10);
					// The menu is closed before the broadcast, so the player's window is already
					// gone when everyone sees the announcement. The amount in the message is the
					// same literal as the one withdrawn.
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 10$! Ставьте и вы!");
				}));
			} else {
				// One shared barrier item fills every slot the player cannot afford. Because it is
				// wrapped with empty(), clicking it does nothing.
				contents.set(SlotPos.of(2,2), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 100)) {
				ItemStack bet100 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 100", ChatColor.GRAY + "Сделать в казино ставку размером в 100!");
				contents.set(SlotPos.of(2,3), ClickableItem.of(bet100, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 100).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 100!");
					NextBets.self.bets.put(player, 100);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 100$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(2,3), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 500)) {
				ItemStack bet500 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 500", ChatColor.GRAY + "Сделать в казино ставку размером в 500!");
				contents.set(SlotPos.of(2,5), ClickableItem.of(bet500, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 500).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 500!");
					NextBets.self.bets.put(player, 500);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 500$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(2,5), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 1000)) {
				ItemStack bet1000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 1000", ChatColor.GRAY + "Сделать в казино ставку размером в 1000!");
				contents.set(SlotPos.of(2,6), ClickableItem.of(bet1000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 1000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 1000!");
					NextBets.self.bets.put(player, 1000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 1000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(2,6), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 10000)) {
				ItemStack bet10000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 10000", ChatColor.GRAY + "Сделать в казино ставку размером в 10000!");
				// The second row of amounts uses columns 2, 3, 5 and 6, the same columns as the
				// first row. Column 4 stays free, and in the first row that slot holds the
				// summary.
				contents.set(SlotPos.of(3,2), ClickableItem.of(bet10000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 10000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 10000!");
					NextBets.self.bets.put(player, 10000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 10000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(3,2), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 100000)) {
				ItemStack bet100000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 100000", ChatColor.GRAY + "Сделать в казино ставку размером в 100000!");
				contents.set(SlotPos.of(3,3), ClickableItem.of(bet100000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 100000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 100000!");
					NextBets.self.bets.put(player, 100000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 100000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(3,3), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 150000)) {
				ItemStack bet150000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 150000", ChatColor.GRAY + "Сделать в казино ставку размером в 150000!");
				contents.set(SlotPos.of(3,5), ClickableItem.of(bet150000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 150000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 150000!");
					NextBets.self.bets.put(player, 150000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 150000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(3,5), ClickableItem.empty(notenoughmoney));
			}
			// The largest tier, 1000000, still fits in an int, so the same Integer map holds every
			// amount.
			if (NextBets.self.hasMoney(player, 1000000)) {
				ItemStack bet1000000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 1000000", ChatColor.GRAY + "Сделать в казино ставку размером в 1000000!");
				contents.set(SlotPos.of(3,6), ClickableItem.of(bet1000000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 1000000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 1000000!");
					NextBets.self.bets.put(player, 1000000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 1000000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(3,6), ClickableItem.empty(notenoughmoney));
			}
		}
	}
	
	/**
	 * Rebuilds the same layouts on each refresh, so the timer, the bettor count and the affordable
	 * buttons follow changes made elsewhere. Unlike init, it does not redraw the border, which
	 * init has already set. When a bet exists, it also adds a half-cancel button at row 2, column
	 * 5.
	 */
	@Override
	public void update(Player player, InventoryContents contents) {
		// Метод обновляет окно ставок для всех возможных сценариев
		if (NextBets.self.bets.containsKey(player)) {
			// containsKey is checked first, so get finds the entry here and it is unboxed to an
			// int.
			int placedBet = NextBets.self.bets.get(player);
			ItemStack itemPlayerBet = buildItem(Material.GOLD_BLOCK, ChatColor.GOLD + "Поставлено: " + ChatColor.RESET + placedBet, ChatColor.GRAY + "Оставшееся Время: " + NextBets.self.timer +" сек.");
			contents.set(SlotPos.of(2,4), ClickableItem.empty(itemPlayerBet));
			ItemStack cancelBetBTN = buildItem(Material.BARRIER, ChatColor.RED + "Отменить ставку", ChatColor.GRAY + "Снять ставку и вернуть деньги.", ChatColor.GRAY + "Для возврата: " + placedBet +"$");
			// The refund shown uses integer division, so a bet of 101 displays 50.
			ItemStack cancelHalfBTN = buildItem(Material.BARRIER, ChatColor.RED + "Отменить половину", ChatColor.GRAY + "Снять половину ставки и вернуть деньги.", ChatColor.GRAY + "Для возврата: " + (placedBet/2) +"$");
			contents.set(SlotPos.of(2,3), ClickableItem.of(cancelBetBTN, e -> {
				// As in init, remove makes the full refund happen at most once per entry. Here the
				// menu also closes afterwards, so the next time it opens it draws the betting
				// layout.
				Integer currentBet = NextBets.self.bets.remove(player);
				if (currentBet != null) {
					NextBets.self.econ.depositPlayer(player, currentBet);
				}
				NextBets.self.INVENTORY.close(player);
			}));
			contents.set(SlotPos.of(2,5), ClickableItem.of(cancelHalfBTN, e -> {
				// The entry is read without being removed, because only part of the bet comes
				// back. A null means the entry is already gone, for example after a full cancel,
				// and the click then does nothing.
				Integer currentBet = NextBets.self.bets.get(player);
				if (currentBet == null) {
					return;
				}
				// The stake kept is currentBet minus the half returned, so odd amounts lose
				// nothing: 101 keeps 51 and returns 50, and 51 + 50 = 101. A bet of 1 returns 0
				// and stays at 1, so repeated clicks shrink a bet toward 1 but never remove it.
				NextBets.self.bets.put(player, currentBet - currentBet/2);
				// The menu stays open after this click. The next update redraws both cancel
				// buttons from the new amount, so a stake of 51 then shows a half refund of 25.
				NextBets.self.econ.depositPlayer(player, currentBet/2);
			}));
		} else {
			// Repeats init's no-bet layout, so a player whose bet was removed sees the betting
			// buttons again on the next refresh. Affordability is re-checked against the current
			// balance each time.
			ItemStack notenoughmoney = buildItem(Material.BARRIER, ChatColor.RED + "Недостаточно денег!", ChatColor.GRAY + "Накопите нужное количество монет для этой ставки!");
			// Rebuilt on every refresh so the countdown and the number of bettors stay current
			// while the menu is open.
			ItemStack totalCount = buildItem(Material.GOLD_BLOCK, ChatColor.GOLD + "Оставшееся Время: " + NextBets.self.timer +" сек.", ChatColor.GRAY + "Поставили: " + NextBets.self.bets.size() + ".");
			contents.set(SlotPos.of(2,4), ClickableItem.empty(totalCount));
			if (NextBets.self.hasMoney(player, 10)) {
				ItemStack bet10 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 10", ChatColor.GRAY + "Сделать в казино ставку размером в 10!");
				// Follows the same rule as in init: withdraw first, and only on success record the
				// bet, close the menu and announce it.
				contents.set(SlotPos.of(2,2), ClickableItem.of(bet10, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 10).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 10!");
					// Writing the entry here switches this player's next refresh to the cancel
					// layout.
					NextBets.self.bets.put(player, 10);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 10$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(2,2), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 100)) {
				ItemStack bet100 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 100", ChatColor.GRAY + "Сделать в казино ставку размером в 100!");
				contents.set(SlotPos.of(2,3), ClickableItem.of(bet100, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 100).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 100!");
					NextBets.self.bets.put(player, 100);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 100$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(2,3), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 500)) {
				ItemStack bet500 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 500", ChatColor.GRAY + "Сделать в казино ставку размером в 500!");
				contents.set(SlotPos.of(2,5), ClickableItem.of(bet500, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 500).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 500!");
					NextBets.self.bets.put(player, 500);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 500$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(2,5), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 1000)) {
				ItemStack bet1000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 1000", ChatColor.GRAY + "Сделать в казино ставку размером в 1000!");
				contents.set(SlotPos.of(2,6), ClickableItem.of(bet1000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 1000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 1000!");
					NextBets.self.bets.put(player, 1000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 1000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(2,6), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 10000)) {
				ItemStack bet10000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 10000", ChatColor.GRAY + "Сделать в казино ставку размером в 10000!");
				contents.set(SlotPos.of(3,2), ClickableItem.of(bet10000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 10000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 10000!");
					NextBets.self.bets.put(player, 10000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 10000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(3,2), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 100000)) {
				ItemStack bet100000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 100000", ChatColor.GRAY + "Сделать в казино ставку размером в 100000!");
				contents.set(SlotPos.of(3,3), ClickableItem.of(bet100000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 100000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 100000!");
					NextBets.self.bets.put(player, 100000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 100000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(3,3), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 150000)) {
				ItemStack bet150000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 150000", ChatColor.GRAY + "Сделать в казино ставку размером в 150000!");
				contents.set(SlotPos.of(3,5), ClickableItem.of(bet150000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 150000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 150000!");
					NextBets.self.bets.put(player, 150000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 150000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(3,5), ClickableItem.empty(notenoughmoney));
			}
			if (NextBets.self.hasMoney(player, 1000000)) {
				ItemStack bet1000000 = buildItem(Material.GOLD_NUGGET, ChatColor.GOLD + "Поставить 1000000", ChatColor.GRAY + "Сделать в казино ставку размером в 1000000!");
				contents.set(SlotPos.of(3,6), ClickableItem.of(bet1000000, e -> {
					if (!NextBets.self.econ.withdrawPlayer(player, 1000000).transactionSuccess()) {
						NextBets.self.INVENTORY.close(player);
						return;
					}
					player.sendMessage(NextBets.self.PREFIX + "Вы поставили ставку размером в 1000000!");
					NextBets.self.bets.put(player, 1000000);
					NextBets.self.INVENTORY.close(player);
					Bukkit.broadcastMessage(NextBets.self.PREFIX + "Игрок " + ChatColor.GOLD + ChatColor.BOLD.toString() + player.getName() + ChatColor.RESET + " поставил в казино 1000000$! Ставьте и вы!");
				}));
			} else {
				contents.set(SlotPos.of(3,6), ClickableItem.empty(notenoughmoney));
			}
		}	
	}
	
	/**
	 * Turns a material, a display name and any number of lore lines into one item. Passing no lore
	 * strings gives an empty lore list.
	 */
	private ItemStack buildItem(Material type, String name, String...lore) {
		// Строит предмет с названием и лором
		ItemStack stack = new ItemStack(type);
        // getItemMeta returns a copy, so the name and lore take effect only once setItemMeta
        // writes it back below.
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(name);
        // Each vararg becomes one lore line, in the order given.
        meta.setLore(Arrays.asList(lore));
        stack.setItemMeta(meta);
        return stack;
	}

}

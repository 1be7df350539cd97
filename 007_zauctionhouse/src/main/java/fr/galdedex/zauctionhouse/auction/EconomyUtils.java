/*
 * Sends balance checks, deposits and withdrawals to the backend for each Economy: Vault through
 * ZUtils, PlayerPoints, TokenManager, a MySQL token API, Bukkit events for CUSTOM, and inventory
 * items for ITEM, ITEM_2 and ITEM_3. For item currencies, getMaterial picks the configured
 * material and getAmount counts matching stacks. There are two deposit overloads: the
 * OfflinePlayer one can pay players who are not online on some backends, and the Player one
 * expects an online player.
 */
package fr.galdedex.zauctionhouse.auction;

import fr.galdedex.zauctionhouse.event.events.EconomyDepositEvent;
import fr.galdedex.zauctionhouse.event.events.EconomyHasMoneyEvent;
import fr.galdedex.zauctionhouse.event.events.EconomyWithdrawMoney;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.zcore.ZPlugin;
import fr.galdedex.zauctionhouse.zcore.logger.Logger;
import fr.galdedex.zauctionhouse.zcore.logger.Logger.LogType;
import fr.galdedex.zauctionhouse.zcore.utils.ZUtils;

import me.bukkit.mTokens.Inkzzz.Tokens;
import me.realized.tokenmanager.api.TokenManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EconomyUtils extends ZUtils {

	/**
	 * The lookup runs when the object is built; transient keeps it out of serialization, and it is
	 * null if no plugin with this name is loaded.
	 */
	private transient TokenManager tokenManager = (TokenManager) Bukkit.getPluginManager().getPlugin("TokenManager");

	/**
	 * Each branch returns true once the balance reaches the amount and otherwise breaks to false;
	 * PlayerPoints compares against the amount cast to int.
	 */
	protected boolean hasMoney(Economy economy, Player player, long amount) {
		switch (economy) {
		case VAULT:
			if (super.getBalance(player) >= amount) {
				return true;
			}

			break;
		case PLAYERPOINT:
			if (ZPlugin.z().getPlayerPointsAPI().look(player.getUniqueId()) >= (int) amount) {
				return true;
			}

			break;
		case TOKENMANAGER:
			if (this.tokenManager.getTokens(player).getAsLong() >= amount) {
				return true;
			}
			break;
		case MYSQLTOKEN:
			if (Tokens.getInstance().getAPI().getTokens(player) >= amount) {
				return true;
			}
			break;
		case CUSTOM:
			EconomyHasMoneyEvent event = new EconomyHasMoneyEvent(player, amount);
			Bukkit.getPluginManager().callEvent(event);
			return event.hasMoney();
		case ITEM:
		case ITEM_2:
		case ITEM_3:
			if (this.getAmount(player, economy) >= amount) {
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Counts only stacks that isSimilar finds equal to a plain item of the configured material, so
	 * renamed items or items with other meta are skipped: stacks of 64 and 10 give 74.
	 */
	public int getAmount(Player player, Economy economy) {
		int amount = 0;
		ItemStack item = new ItemStack(getMaterial(economy));
		for (ItemStack content : player.getInventory().getContents()) {
			if (content != null) {
				if (content.isSimilar(item)) {
					amount += content.getAmount();
				}
			}
		}
		return amount;
	}

	/**
	 * TokenManager is keyed by UUID string in online mode and by name otherwise; the MySQL and
	 * item currencies need the player online, and item currency is silently skipped when they are
	 * not.
	 */
	protected void depositMoney(Economy economy, OfflinePlayer player, long amount) {
		switch (economy) {
		case VAULT:
			super.depositMoney(player, amount);
			break;
		case PLAYERPOINT:
			ZPlugin.z().getPlayerPointsAPI().give(player.getUniqueId(), (int) amount);
			break;
		case TOKENMANAGER:
			this.tokenManager
					.addTokens(Bukkit.getOnlineMode() ? player.getUniqueId().toString() : player.getName(), amount);
			break;
		case MYSQLTOKEN:
			Player player2 = Bukkit.getPlayer(player.getUniqueId());
			if (player2 != null) {
				Tokens.getInstance().getAPI().giveTokens(player2, (int) amount);
			} else {
				Logger.info("IMPOSSIBLE DE DONNER LES MYSQLPOINTS AU JOUEUR " + player + " NOMBRE DE POINT: " + amount,
						LogType.ERROR);
			}
			break;
		case CUSTOM:
			EconomyDepositEvent event = new EconomyDepositEvent(player.getName(), player.getUniqueId(), amount);
			Bukkit.getPluginManager().callEvent(event);
			break;
		case ITEM:
		case ITEM_2:
		case ITEM_3:
			ItemStack stack = new ItemStack(this.getMaterial(economy), (int) amount);
			Player target = Bukkit.getPlayer(player.getUniqueId());
			if (target != null) {
				give(target, stack);
			}
			break;
		default:
			Logger.info("IMPOSSIBLE DE DONNER LA MONEY AU JOUEUR " + player + " NOMBRE DE POINT: " + amount,
					LogType.ERROR);
			break;
		}

	}

	/**
	 * Same routing as the OfflinePlayer version, except TokenManager receives the Player object
	 * directly.
	 */
	protected void depositMoney(Economy economy, Player player, long amount) {
		switch (economy) {
		case VAULT:
			super.depositMoney(player, amount);
			break;
		case PLAYERPOINT:
			ZPlugin.z().getPlayerPointsAPI().give(player.getUniqueId(), (int) amount);
			break;
		case TOKENMANAGER:
			this.tokenManager.addTokens(player, amount);
			break;
		case MYSQLTOKEN:
			Player player2 = Bukkit.getPlayer(player.getName());
			if (player2 != null) {
				Tokens.getInstance().getAPI().giveTokens(player2, (int) amount);
			} else {
				Logger.info("IMPOSSIBLE DE DONNER LES MYSQLPOINTS AU JOUEUR " + player + " NOMBRE DE POINT: " + amount,
						LogType.ERROR);
			}
			break;
		case CUSTOM:
			EconomyDepositEvent event = new EconomyDepositEvent(player.getName(), player.getUniqueId(), amount);
			Bukkit.getPluginManager().callEvent(event);
			break;
		case ITEM:
		case ITEM_2:
		case ITEM_3:
			give(player,new ItemStack(this.getMaterial(economy), (int) amount));
			break;
		default:
			Logger.info("IMPOSSIBLE DE DONNER LA MONEY AU JOUEUR " + player + " NOMBRE DE POINT: " + amount,
					LogType.ERROR);
			break;
		}

	}

	protected void withdrawMoney(Economy economy, Player player, long amount) {
		switch (economy) {
		case VAULT:
			super.withdrawMoney(player, amount);
			break;
		case PLAYERPOINT:
			ZPlugin.z().getPlayerPointsAPI().take(player.getUniqueId(), (int) amount);
			break;
		case MYSQLTOKEN:
			Tokens.getInstance().getAPI().takeTokens(player, (int) amount);
			break;
		case TOKENMANAGER:
			this.tokenManager.removeTokens(player, amount);
			break;
		case CUSTOM:
			EconomyWithdrawMoney money = new EconomyWithdrawMoney(player, amount);
			Bukkit.getPluginManager().callEvent(money);
			break;
		case ITEM:
		case ITEM_2:
		case ITEM_3:
			
			ItemStack item = new ItemStack(getMaterial(economy));
			// Casting to int here and in the subtraction below caps amounts at int range.
			amount = (int) amount;
			// Slot index in the inventory contents, 40 is the off hand
			int index = 0; 
			
			// Removes from matching stacks in slot order until the amount is covered: for 70 with
			// stacks of 64 and 10, the first stack gives x = -6 and is removed, leaving 6 to take;
			// the second gives x = 4 and keeps 4, and any later stacks are left alone because
			// amount is now -4.
			for (ItemStack content : player.getInventory().getContents()) {
				
				if (content != null && content.isSimilar(item)) {

					if (amount > 0) {

						int x = content.getAmount() - (int) amount;
						amount -= content.getAmount();

						if (x <= 0) {
							// Slot 40 is the off hand, so it is cleared with setItemInOffHand
							// instead of removeItem.
							if (index == 40) {
								player.getInventory().setItemInOffHand(null);
							} else {
								player.getInventory().removeItem(content);
							}
						} else {
							content.setAmount(x);
						}
					}
				}
				index++;
			}
			break;
		default:
			Logger.info("IMPOSSIBLE DE PRENDRE LA MONEY AU JOUEUR " + player + " NOMBRE DE POINT: " + amount,
					LogType.ERROR);
			break;
		}
	}

	public Material getMaterial(Economy economy){
		// ITEM and ITEM_2 have their own materials; every other economy, including non-item ones,
		// gets materialItem3.
		return economy == Economy.ITEM ? Config.materialItem : economy == Economy.ITEM_2 ? Config.materialItem2 : Config.materialItem3;
	}
}

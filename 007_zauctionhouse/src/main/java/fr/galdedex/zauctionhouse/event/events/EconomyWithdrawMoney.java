package fr.galdedex.zauctionhouse.event.events;

import fr.galdedex.zauctionhouse.event.EconomyEvent;

import org.bukkit.entity.Player;

/**
 * Asks a listener to take the amount from the player
 */
public class EconomyWithdrawMoney extends EconomyEvent {

	private final Player player;
	private final long money;

	public EconomyWithdrawMoney(Player player, long money) {
		this.player = player;
		this.money = money;
	}

	public Player getPlayer() {
		return player;
	}

	public long getMoney() {
		return money;
	}

}

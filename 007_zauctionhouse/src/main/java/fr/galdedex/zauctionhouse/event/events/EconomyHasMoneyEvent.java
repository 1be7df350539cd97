package fr.galdedex.zauctionhouse.event.events;

import fr.galdedex.zauctionhouse.event.EconomyEvent;

import org.bukkit.entity.Player;

/**
 * Asks whether the player has the amount; false unless a listener says so
 */
public class EconomyHasMoneyEvent extends EconomyEvent {

	private final Player player;
	private final long money;
	private boolean hasMoney;

	public EconomyHasMoneyEvent(Player player, long money) {
		this.player = player;
		this.money = money;
	}

	public Player getPlayer() {
		return player;
	}

	public long getMoney() {
		return money;
	}

	public boolean hasMoney() {
		return hasMoney;
	}

	public void setHasMoney(boolean hasMoney) {
		this.hasMoney = hasMoney;
	}

}

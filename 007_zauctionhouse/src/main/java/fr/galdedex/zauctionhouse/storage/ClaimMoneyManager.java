package fr.galdedex.zauctionhouse.storage;

import fr.galdedex.zauctionhouse.auction.ClaimMoney;
import fr.galdedex.zauctionhouse.auction.Economy;
import fr.galdedex.zauctionhouse.zcore.Persist;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Money earned by sellers when claimMoney is on, per player name, saved in claimmoneymanager.json
 */
public class ClaimMoneyManager {

	public static transient ClaimMoneyManager i = new ClaimMoneyManager();

	private static Map<String, ClaimMoney> claims = new HashMap<>();

	public void addMoney(String seller, long amount, Economy economy) {
		claims.computeIfAbsent(seller, ClaimMoney::new).addMoney(economy, amount);
	}

	/**
	 * Null when the player never had money to claim
	 */
	public ClaimMoney get(Player player) {
		return claims.get(player.getName());
	}

	public void save(Persist persist) {
		persist.save(this);
	}

	public void load(Persist persist) {
		persist.load(this);
	}

}

/*
 * Keeps money that one player, identified by a uuid string, is owed in each Economy, and pays all
 * of it out through EconomyUtils when claim is called.
 */
package fr.galdedex.zauctionhouse.auction;

import fr.galdedex.zauctionhouse.zcore.utils.ZUtils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class ClaimMoney extends ZUtils {
	
	private final String uuid;
	private final Map<Economy, Long> eco = new HashMap<>();
	
	public ClaimMoney(String uuid) {
		this.uuid = uuid;
	}
	
	public String getUuid() {
		return uuid;
	}

	/**
	 * @return the eco
	 */
	public Map<Economy, Long> getEco() {
		return eco;
	}
	
	public long getMoney(Economy economy){
		// An economy with no entry counts as zero, so reading never adds keys.
		return this.eco.getOrDefault(economy, 0l);
	}
	
	public void addMoney(Economy economy, long amount){
		// Adds to the running total, so several sales in the same currency add up: 100 then 50
		// stores 150.
		eco.put(economy, getMoney(economy) + amount);
	}
	
	
	public boolean claim(Player player, EconomyUtils utils){
		boolean claim = false;
		// Each nonzero balance is deposited and then set to zero, and the method returns true if
		// any currency was paid.
		for (Economy economy : Economy.values()){
			long money = getMoney(economy);
			if (money != 0){
				utils.depositMoney(economy, player, money);
				eco.put(economy, 0l);
				claim = true;
			}
		}
		return claim;
	}

}

/*
 * Caches each player's key count per case in a static two-level map, chest name to player name to
 * LuckyPlayer. Creating an instance loads the stored count from Main.keys and registers itself;
 * addKeys and removeKeys change the cached count and write the new total straight back through
 * Main.keys.setKeys.
 */
package ru.torverex;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class LuckyPlayer {
	private final String chestName;
	private int keys;
	private Player ply;

	public LuckyPlayer(Player ply, String nameChest) {
		// keys starts at 0 on a new instance, so this just loads the stored count.
		this.keys += Main.keys.getKeys(ply.getName(), nameChest);
		this.ply = ply;
		this.chestName = nameChest;
		// A second instance for the same chest and player name replaces the first one in the map.
		ConcurrentHashMap<String, LuckyPlayer> chestPlayers = LuckyPlayer.lPlayers.get(nameChest);
		if (chestPlayers == null) {
			ConcurrentHashMap<String, LuckyPlayer> newChestPlayers = new ConcurrentHashMap<>();
			newChestPlayers.put(ply.getName(), this);
			LuckyPlayer.lPlayers.put(nameChest, newChestPlayers);
		}else{
			chestPlayers.put(ply.getName(), this);
		}
	}

	public static LuckyPlayer getLPlayer(Player ply, String nameChest){
		// Throws NullPointerException when no player was ever registered for this chest, and
		// returns null when only the player is missing; isNull checks both levels first.
		return LuckyPlayer.lPlayers.get(nameChest).get(ply.getName());
	}

	public static boolean isNull(Player ply, String nameChest){
		if (LuckyPlayer.lPlayers.get(nameChest) == null){
			return true;
		}else{
			if (LuckyPlayer.lPlayers.get(nameChest).get(ply.getName()) == null){
				return true;
			}
		}
		return false;
	}

	public static ConcurrentHashMap<String, LuckyPlayer> getLPlayers(String nameChest) {
		return LuckyPlayer.lPlayers.get(nameChest);
	}

	public static void removeLPlayer(Player player, String nameChest) {
		LuckyPlayer.lPlayers.get(nameChest).remove(player.getName());
	}

	public int getKeys() {
		return this.keys;
	}

	void addKeys(int key) {
		this.keys += key;
		Main.keys.setKeys(ply.getName(), this.keys, chestName);
	}

	public void removeKeys(int key) {
		// No lower bound is checked, so removing more keys than are held stores a negative count.
		this.keys -= key;
		Main.keys.setKeys(ply.getName(), this.keys, chestName);
	}

	private static ConcurrentHashMap<String, ConcurrentHashMap<String, LuckyPlayer>> lPlayers = new ConcurrentHashMap<>();

}

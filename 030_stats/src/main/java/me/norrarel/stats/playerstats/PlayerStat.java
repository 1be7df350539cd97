/*
 * Holds one player's like count and the list of nicknames that liked them, tied to the DsCore
 * player id. Each setter updates its field and writes it straight through to Stats.stats_db.
 * createNewPlayerStat inserts a database row and caches a zero-like record in Stats.stats_players
 * under the lower-case nickname.
 */
package me.norrarel.stats.playerstats;

import java.util.ArrayList;
import java.util.List;

import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.playerdata.PlayerData;
import me.norrarel.stats.Stats;

public class PlayerStat {
	private final int player_id;
	
	private final String nickname;
	
	private int likecount;
	private List<String> likenicks;
	
	
	public PlayerStat(int player_id, String nickname, int likecount, List<String> likenicks) {
		this.player_id = player_id;
		this.nickname = nickname;
		
		this.likecount = likecount;
		this.likenicks = likenicks;
	}
	
	/**
	 * Requires the nickname to be present in DsCore.dscore_players, since the id is read from
	 * there.
	 */
	public static void createNewPlayerStat(String nickname) {
		PlayerData player_data = DsCore.dscore_players.get(nickname.toLowerCase());
		int player_id = player_data.getId();
		
		Stats.stats_db.createPlayer(player_id, nickname);
		
		PlayerStat stat = new PlayerStat(player_id, nickname, 0, new ArrayList<String>());
		
		Stats.stats_players.put(nickname.toLowerCase(), stat);
	}

	
	public String getNickname() {
		return nickname;
	}
	
	public int getLikeCount() {
		return likecount;
	}
	
	public void setLikeCount(int likecount) {
		this.likecount = likecount;
		Stats.stats_db.setLikeCount(player_id, this.likecount);
	}

	public List<String> getLikeNicks() {
		return likenicks;
	}

	public void setLikeNicks(List<String> likenicks) {
		this.likenicks = likenicks;
		Stats.stats_db.setLikeNicks(player_id, this.likenicks);
	}
}

/*
 * Declares the storage operations for per-player like data: connection shutdown, row existence and
 * creation, bulk and periodic loading, and updates.
 */
package me.norrarel.stats.datasource;

import java.util.List;

public interface DataSource {

	void close();

	boolean isExist(int id);

	void createPlayer(int id, String nickname);

	void load();

	void asyncLoad();

	void setLikeCount(int player_id, int likecount);

	void setLikeNicks(int player_id, List<String> likenicks);

}

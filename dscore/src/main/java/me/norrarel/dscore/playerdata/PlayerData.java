package me.norrarel.dscore.playerdata;

/**
 * One row of PluginCore's players table; times are epoch milliseconds.
 */
public class PlayerData {

	private final int id;
	private final String nickname;
	private long last_login;
	private long last_logout;
	private final int rating;

	public PlayerData(int id, String nickname, long last_login, long last_logout, int rating) {
		this.id = id;
		this.nickname = nickname;
		this.last_login = last_login;
		this.last_logout = last_logout;
		this.rating = rating;
	}

	public int getId() {
		return id;
	}

	public String getNickname() {
		return nickname;
	}

	public long getLastLogin() {
		return last_login;
	}

	public void setLastLogin(long last_login) {
		this.last_login = last_login;
	}

	public long getLastLogout() {
		return last_logout;
	}

	public void setLastLogout(long last_logout) {
		this.last_logout = last_logout;
	}

	public int getRating() {
		return rating;
	}
}

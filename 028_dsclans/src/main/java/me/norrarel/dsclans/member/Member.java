/*
 * Holds one clan member's record: id, nickname and join time are fixed at construction, while the
 * moderator flag, rating and factor change through setters without any checks.
 */
package me.norrarel.dsclans.member;

public class Member {
	private final int player_id;
	private final String nickname;
	private boolean isModer;
	private int rating;
	private int factor;
	private final long jointime;
	
	public Member(int player_id, String name, boolean isModer, int rating, int factor, long jointime) {
		this.player_id = player_id;
		// The name argument becomes the nickname that getName returns.
		this.nickname = name;
		this.isModer = isModer;
		this.rating = rating;
		this.factor = factor;
		this.jointime = jointime;
	}
	
	public long getJointime() {
		return jointime;
	}
	
	public String getName() {
		return nickname;
	}
	
	public boolean isModer() {
		return isModer;
	}
	
	public void setModer(boolean isModer) {
		this.isModer = isModer;
	}
	
	public void setRating(int rating) {
		this.rating = rating;
	}
	
	public int getRating() {
		return rating;
	}
	
	public int getFactor() {
		return factor;
	}
	
	public void setFactor(int factor) {
		this.factor = factor;
	}
	
	public int getId() {
		return player_id;
	}
}

/*
 * Holds one temporary ban: names, reason and an absolute epoch-second deadline. getTime gives the
 * remaining seconds, which turn negative once expired; checkTime is true only while the current
 * second is before the deadline.
 */
package me.norrarel.destroylimited;

public class TempBan
{

	private final String admin_name;
	private final String victim_name;
	private final String reason;
	private final int time;
	
	public TempBan(String victim_name, String admin_name, String reason, int time)
	{
		this.victim_name = victim_name;
		this.admin_name = admin_name;
		this.reason = reason;
		// Example: time 3600 at second 1000 stores 4600.
		this.time = ((int)(System.currentTimeMillis() / 1000) + time);
	}
	
	public String getAdminName()
	{
		return admin_name;
	}
	
	public String getPlayerName()
	{
		return victim_name;
	}

	public String getReason()
	{
		return reason;
	}	
	
	public int getTime()
	{
		return time - (int)(System.currentTimeMillis() / 1000);
	}
	
	public boolean checkTime()
	{
		if((int)(System.currentTimeMillis() / 1000) < time) return true;
		return false;
	}
	
}

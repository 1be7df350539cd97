/*
 * Holds one ban: the banned and banning names, a reason, and an expiry stored as an absolute
 * epoch-second deadline, whose remaining seconds getTime reports.
 */
package me.norrarel.destroylimited;

public class Ban
{

	private final String admin_name;
	private final String victim_name;
	private final String reason;
	private final int time;
	
	public Ban(String victim_name, String admin_name, String reason, int time)
	{
		this.victim_name = victim_name;
		this.admin_name = admin_name;
		this.reason = reason;
		// Example: time 600 at second 1000 stores 1600.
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
	
}

/*
 * Holds one mute with the same absolute epoch-second deadline as Ban. checkTime is true while the
 * current second is before the deadline and false from that second on.
 */
package me.norrarel.destroylimited;

public class Mute
{

	private final String admin_name;
	private final String victim_name;
	private final int time;
	private final String reason;
	
	/**
	 * Argument order differs from Ban: time comes before reason.
	 */
	public Mute(String victim_name, String admin_name, int time, String reason)
	{
		this.victim_name = victim_name;
		this.admin_name = admin_name;
		this.time = ((int)(System.currentTimeMillis() / 1000) + time);
		this.reason = reason;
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

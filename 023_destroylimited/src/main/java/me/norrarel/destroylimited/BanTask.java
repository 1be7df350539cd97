/*
 * When run, removes the victim's lowercased-name entry from the plugin's bans map, if present;
 * CommandBan schedules it once the ban time elapses.
 */
package me.norrarel.destroylimited;

public class BanTask implements Runnable
{

	private final DestroyLimited plugin;
	private final String victim_name;
	
	public BanTask(DestroyLimited plugin, String victim_name)
	{
		this.plugin = plugin;
		this.victim_name = victim_name;
	}
	
	public void run()
	{
		if(plugin.bans.containsKey(victim_name.toLowerCase())) plugin.bans.remove(victim_name.toLowerCase());
	}
	
}

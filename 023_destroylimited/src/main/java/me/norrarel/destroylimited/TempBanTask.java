/*
 * When run, removes the victim's lowercased-name entry from the plugin's tempbans map, doing
 * nothing if it is already absent.
 */
package me.norrarel.destroylimited;

public class TempBanTask implements Runnable
{

	private final DestroyLimited plugin;
	private final String victim_name;
	
	public TempBanTask(DestroyLimited plugin, String victim_name)
	{
		this.plugin = plugin;
		this.victim_name = victim_name;
	}
	
	public void run()
	{
		if(plugin.tempbans.containsKey(victim_name.toLowerCase())) plugin.tempbans.remove(victim_name.toLowerCase());
	}
	
}

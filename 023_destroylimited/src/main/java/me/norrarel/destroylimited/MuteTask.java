/*
 * When run, removes the victim's lowercased-name entry from the plugin's mutes map, doing nothing
 * if it is already absent.
 */
package me.norrarel.destroylimited;

public class MuteTask implements Runnable
{

	private final DestroyLimited plugin;
	private final String victim_name;
	
	public MuteTask(DestroyLimited plugin, String victim_name)
	{
		this.plugin = plugin;
		this.victim_name = victim_name;
	}
	
	public void run()
	{
		if(plugin.mutes.containsKey(victim_name.toLowerCase())) plugin.mutes.remove(victim_name.toLowerCase());
	}
	
}

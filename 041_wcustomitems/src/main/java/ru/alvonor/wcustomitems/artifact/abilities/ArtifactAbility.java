/*
 * Ability contract: a name, configured values passed in, and an action run for a player.
 */
package ru.alvonor.wcustomitems.artifact.abilities;

import java.util.Map;

import org.bukkit.entity.Player;

public abstract interface ArtifactAbility
{
	public String getName();
	public void variables(Map<String, Object> vars);
	
	public void useArtifact(Player player);
	
	
}

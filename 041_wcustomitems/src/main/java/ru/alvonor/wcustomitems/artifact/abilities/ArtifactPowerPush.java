/*
 * Pushes every living entity within the radius, except the user, away from the user and then
 * damages it by the configured amount.
 */
package ru.alvonor.wcustomitems.artifact.abilities;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class ArtifactPowerPush implements ArtifactAbility
{
	private int push = 3;
	private int damage = 5;
	private int radius = 10;

	@Override
	public String getName()
	{
		return "powerpush";
	}

	@Override
	public void variables(Map<String, Object> vars)
	{
		this.radius = (int) vars.get("radius");
		this.damage = (int) vars.get("damage");
		this.push = (int) vars.get("push");
		
	}

	@Override
	public void useArtifact(Player player)
	{
		for (LivingEntity ent : player.getLocation().getNearbyLivingEntities(radius))
		{
			if (ent.equals(player)) continue;
			
			Location entLoc = ent.getLocation();
			Location playerLoc = player.getLocation();

			// The offset from entity to player is divided by pi, and multiplying by -push turns it
			// away from the player, growing with distance. Example: an entity 6 blocks east with
			// push 3 gets x velocity (-6/pi)*-3 ≈ 5.73.
			double x = (playerLoc.getX() - entLoc.getX()) / Math.PI;
			double y = (playerLoc.getY() - entLoc.getY()) / Math.PI;
			double z = (playerLoc.getZ() - entLoc.getZ()) / Math.PI;
			
			Vector vec = new Vector(x, y, z);
			ent.setVelocity(vec.multiply(-push));
			ent.damage(damage);
		}
	}

	
}

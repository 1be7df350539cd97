/*
 * Lifts every living entity within the radius of the user, except the user, and tags each one with
 * the configured damage. The fall-damage listener then replaces that entity's next fall damage
 * with the tagged value and removes the tag. The lift only turns into damage if this object is
 * also registered as a listener.
 */
package ru.alvonor.wcustomitems.artifact.abilities;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

import ru.alvonor.wcustomitems.tools.Tools;

public class ArtifactGravityWell implements ArtifactAbility, Listener
{
	private int damage = 10;
	private int height = 5;
	private int radius = 10;

	@Override
	public void variables(Map<String, Object> vars)
	{
		// Each key must be present and hold an Integer; a missing key makes the unboxing cast
		// throw.
		this.radius = (int) vars.get("radius");
		this.damage = (int) vars.get("damage");
		this.height = (int) vars.get("height");
	}
	
	@Override
	public void useArtifact(Player player)
	{
		for (LivingEntity ent : player.getLocation().getNearbyLivingEntities(radius))
		{
			if (ent.equals(player)) continue;
			
			// Upward speed is 0.2 per unit of height, so the default height 5 gives a vertical
			// velocity of 1.0.
			ent.setVelocity(new Vector(0.0D, 0.2D, 0D).multiply(height));
			// Marks the entity so its next fall damage is replaced by the stored damage.
			ent.setMetadata("gravitywell", new FixedMetadataValue(Tools.getInstance(), damage));
		}
	}

	@Override
	public String getName()
	{
		return "gravitywell";
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e)
	{
		if (e.getCause() != DamageCause.FALL) return;
		
		List<MetadataValue> meta = e.getEntity().getMetadata("gravitywell");
		
		if (meta.size() > 0)
		{
			// Only the first metadata value is read. Removing the tag makes later falls deal
			// normal damage.
			e.setDamage(meta.get(0).asInt());
			e.getEntity().removeMetadata("gravitywell", Tools.getInstance());
		}
	}

}

package ru.alvonor.wcustomitems.artifact.abilities;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;

import ru.alvonor.wcustomitems.tools.Tools;

public class ArtifactLightning implements ArtifactAbility, Listener
{
	private int damage = 10;
	private int radius = 10;

	@Override
	public String getName()
	{
		return "lightning";
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e)
	{
		// Only strikes spawned by useArtifact carry the "lightning" metadata; other lightning is
		// untouched.
		if (!(e.getDamager() instanceof LightningStrike)) return;
		
		List<MetadataValue> meta = e.getDamager().getMetadata("lightning");
		
		if (meta.size() > 0)
		{
			if (e.getEntity() instanceof Player)
			{
				Player player = (Player) e.getEntity();
				// The metadata holds the user's name, so the user is spared if caught in their own
				// strike.
				if (player.getName().equals(meta.get(0).asString())) {
					e.setCancelled(true);
				}
			}
			
			// Runs even when cancelled, but a cancelled event deals no damage. The damage is the one
			// of the artifact that cast the strike.
			e.setDamage(e.getDamager().getMetadata("lightning-damage").get(0).asInt());
		}
	}
	
	@Override
	public void useArtifact(Player player)
	{
		for (LivingEntity ent : player.getLocation().getNearbyLivingEntities(radius))
		{
			if (ent.equals(player)) continue;
			
			LightningStrike lighting = ent.getWorld().strikeLightning(ent.getLocation());
			// One strike per nearby living entity, each tagged with the user's name and the damage.
			lighting.setMetadata("lightning", new FixedMetadataValue(Tools.getInstance(), player.getName()));
			lighting.setMetadata("lightning-damage", new FixedMetadataValue(Tools.getInstance(), damage));
		}
	}
	
	@Override
	public void variables(Map<String, Object> vars)
	{
		this.radius = (int) vars.get("radius");
		this.damage = (int) vars.get("damage");
	}

}

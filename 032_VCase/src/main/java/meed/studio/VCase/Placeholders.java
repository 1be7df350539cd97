/*
 * PlaceholderAPI expansion registered as "freecase" that renders a player's remaining GETCASE
 * cooldown. It offers whole minutes, leftover seconds, and a formatted status line built from
 * config texts.
 */
package meed.studio.VCase;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import meed.studio.VCase.Utils.Cooldowns;

import org.bukkit.entity.Player;

public class Placeholders extends PlaceholderExpansion {
	
	@Override
	public boolean canRegister() {
		return true;
	}

	@Override
	public String getAuthor() {
		return "NorthwindDev";
	}

	@Override
	public String getIdentifier() {
		return "freecase";
	}

	@Override
	public String getVersion() {
		return "1.0.0";
	}

	@Override
	public String onPlaceholderRequest(Player player, String identifier) {

		// Requests made without a player get an empty string.
		if(player == null){
	        return "";
	    }

	    if(identifier.equals("time_min")) {
	    	// The remaining time is treated as milliseconds, as the 60000 divisor shows; for
	    	// example, 125000 gives 2.
	    	return String.valueOf(Cooldowns.getCooldown(player, "GETCASE") / 60000);
	    }
	    if(identifier.equals("time_sec")) {
			// Players flagged in data.yml see fixed ready text instead of a number.
			if(Main.data.getBoolean("after-cooldown-players."+player.getName())) {
				return "Готов к выдаче";
			}
	    	// Seconds are the total whole seconds minus whole minutes times 60; for 125000 ms that
	    	// is 125 minus 120, which gives 5.
	    	Double minutes = Cooldowns.getCooldown(player, "GETCASE") / 1000.0 / 60;
	    	Integer mins = (int) Cooldowns.getCooldown(player, "GETCASE")/1000/60;
	    	mins = mins * 60;
	    	minutes = minutes * 60;
	    	Integer sec = minutes.intValue() - mins.intValue();
	    	return String.valueOf(sec);
	    }
	    if(identifier.equals("time")) {
	    	// Without Vault permissions the group is null, which matches no blocked entry.
	    	String perm = Main.perms != null ? Main.perms.getPrimaryGroup(player) : null;
			// Blocked groups are checked first, so they see perm-blocked text even when their
			// cooldown has run out.
			if(Main.inst.getConfig().getStringList("blocked-perms").contains(perm)) {
				return Main.inst.getConfig().getString("placeholders.perm-blocked").replace("&", "§");
			}else if(Cooldowns.containsCooldown(player, "GETCASE") && (Cooldowns.getCooldown(player, "GETCASE") <= 0)) {
				return Main.inst.getConfig().getString("placeholders.ready").replace("&", "§");
			}else if(!Cooldowns.containsCooldown(player, "GETCASE")) {
				return Main.inst.getConfig().getString("placeholders.not-used").replace("&", "§");
			}
	    	Double minutes = Cooldowns.getCooldown(player, "GETCASE") / 1000.0 / 60;
	    	Integer mins = (int) Cooldowns.getCooldown(player, "GETCASE")/1000/60;
	    	mins = mins * 60;
	    	minutes = minutes * 60;
	    	Integer sec2 = minutes.intValue() - mins.intValue();
	    	String mn = String.valueOf(Cooldowns.getCooldown(player, "GETCASE") / 60000);
	    	String sc = String.valueOf(sec2);
	    	// Single-digit minutes and seconds get a leading zero, so 2 minutes 5 seconds renders
	    	// as "02" and "05".
	    	if((mn.length() == 1) && (sc.length() != 1)) {
	    		mn = "0"+mn;
	    		return Main.inst.getConfig().getString("placeholders.time").replace("&", "§").replace("%min%", mn).replace("%sec%", sc);
	    	}else if((mn.length() != 1) && (sc.length() == 1)) {
	    		sc = "0"+sc;
	    		return Main.inst.getConfig().getString("placeholders.time").replace("&", "§").replace("%min%", mn).replace("%sec%", sc);
	    	}else if((mn.length() == 1) && (sc.length() == 1)) {
	    		mn = "0"+mn;
	    		sc = "0"+sc;
	    		return Main.inst.getConfig().getString("placeholders.time").replace("&", "§").replace("%min%", mn).replace("%sec%", sc);
	    	}else{
	    		return Main.inst.getConfig().getString("placeholders.time").replace("&", "§").replace("%min%", mn).replace("%sec%", sc);
	    	}
	    }
	    // Unrecognised identifiers return fixed text rather than null.
	    return "Неизвестный плэйсхолдер";
	}

}

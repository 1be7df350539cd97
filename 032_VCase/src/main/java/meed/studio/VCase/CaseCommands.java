package meed.studio.VCase;

import java.util.HashMap;
import java.util.Map;

import meed.studio.VCase.Utils.Config;
import meed.studio.VCase.Utils.Cooldowns;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

// /getcase: gives the free case when the "GETCASE" cooldown is over, then restarts it.
public class CaseCommands implements CommandExecutor {
	public static Map<Player, BukkitTask> runbles = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		if (Main.perms != null && Main.config.getStringList("blocked-perms").contains(Main.perms.getPrimaryGroup(p))) {
			p.sendMessage((Main.prefix + Main.config.getString("messages.perm-blocked")).replace("&", "§"));
			return true;
		}
		if (Cooldowns.getCooldown(p, "GETCASE") > 0) {
			p.sendMessage((Main.prefix + Main.config.getString("messages.cooldown")).replace("&", "§")
					.replace("%time%", String.valueOf(Cooldowns.getCooldown(p, "GETCASE") / 1000)));
			return true;
		}
		for (String line : Main.config.getStringList("actions")) Main.getActionHandler().execute(p, line);
		Cooldowns.removeCooldown(p, "GETCASE");
		int cd = Main.config.getInt("cooldown");
		Cooldowns.tryCooldown(p, "GETCASE", cd);
		Main.data.set("after-cooldown-players." + p.getName(), false);
		Config.save("data.yml");
		if (runbles.containsKey(p)) runbles.remove(p).cancel();
		runbles.put(p, Bukkit.getScheduler().runTaskLater(Main.inst, () -> {
			Main.data.set("after-cooldown-players." + p.getName(), true);
			Config.save("data.yml");
			runbles.remove(p);
		}, cd * 20L));
		return true;
	}
}

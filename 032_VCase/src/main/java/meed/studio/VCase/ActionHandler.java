package meed.studio.VCase;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

// Runs action lines "[TAG] text" for a player.
public class ActionHandler {
	private final Main plugin;

	public ActionHandler(Main plugin) {
		this.plugin = plugin;
	}

	public void execute(Player p, String line) {
		line = line.replace("&", "§").replace("{player}", p.getName());
		int end = line.indexOf(']');
		if (!line.startsWith("[") || end < 0) return;
		MeedAction action = MeedAction.fromIdentifier(line.substring(0, end + 1));
		if (action == null) return;
		String text = line.substring(end + 1).trim();
		String[] title = text.split(";", 2);
		switch (action) {
			case MESSAGE: p.sendMessage(text); break;
			case BROADCAST: Bukkit.broadcastMessage(text); break;
			case ACTIONBARMSG: plugin.getChat().sendActionBar(p, text); break;
			case ACTIONBARBROADCAST: for (Player o : Bukkit.getOnlinePlayers()) plugin.getChat().sendActionBar(o, text); break;
			case TITLEMSG: plugin.getChat().sendTitle(p, title[0], title.length > 1 ? title[1] : ""); break;
			case TITLEBROADCAST: for (Player o : Bukkit.getOnlinePlayers()) plugin.getChat().sendTitle(o, title[0], title.length > 1 ? title[1] : ""); break;
			case PLAYERCOMMAND: p.performCommand(text); break;
			case CONSOLECOMMAND: Bukkit.dispatchCommand(Bukkit.getConsoleSender(), text); break;
			case SOUND: p.playSound(p.getLocation(), Sound.valueOf(text), 1, 1); break;
			case BROADCASTSOUND: for (Player o : Bukkit.getOnlinePlayers()) o.playSound(o.getLocation(), Sound.valueOf(text), 1, 1); break;
		}
	}
}

/*
 * Handles the report command: a player names an online target and a reason, and the report goes to
 * ReportManager. The checks run in a fixed order (player sender, argument count, not self, target
 * online, reason length, report count, cooldown), and the first one that fails sends its message
 * and stops. A report that passes all of them restarts the sender's cooldown and notifies every
 * online player with the moderator permission.
 */
package ru.ZalneZa.DarthReports.commands;

import java.util.HashMap;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

import ru.ZalneZa.DarthAPI.util.ChatUtil;
import ru.ZalneZa.DarthReports.config.Config;
import ru.ZalneZa.DarthReports.config.Messages;
import ru.ZalneZa.DarthReports.reports.ReportManager;

public class ReportCommand extends Command {

	/**
	 * Holds the time of each sender's last accepted report, in milliseconds, keyed by sender name.
	 */
	public HashMap<String, Long> cooldowns = new HashMap<>();
	
	
	public ReportCommand() {
        super("report");
    }

	@Override
	public void execute(CommandSender sender, String[] args) {
		if(!(sender instanceof ProxiedPlayer)) {
			sender.sendMessage(ChatUtil.toTextComponent("&cКоманда доступна только в игре!"));
			return;
		}
		ProxiedPlayer p = (ProxiedPlayer) sender;
		// At least two arguments are needed: the target name and one word of reason.
		if(args.length <= 1) {
			p.sendMessage(Messages.MESSAGES_REPORT_USE.getMessage());
			return;
		}
		String cheater = args[0];
		if(p.getName().equalsIgnoreCase(cheater)) {
			p.sendMessage(Messages.MESSAGES_REPORT_MYSELF.getMessage());
			return;
		}
		if(ProxyServer.getInstance().getPlayer(cheater) == null) {
			p.sendMessage(Messages.MESSAGES_REPORT_ONLINE.getMessage());
			return;
		}
		
		StringBuilder reason = new StringBuilder();
	    for (int i = 1; i < args.length; i++)
	    	reason.append(args[i]+" ");
	    String msg = reason.toString().trim();
		
	    if(msg.length() > 32) {
	    	p.sendMessage(Messages.MESSAGES_REPORT_BIGREASON.getMessage());
			return;
	    }
	    
	    int count = ReportManager.getCountReport(p.getName());
	    
	    if(count >= 3) {
	    	p.sendMessage(Messages.MESSAGES_REPORT_MOREREPORTS.getMessage());
			return;
	    }
	    
	    if(cooldowns.containsKey(sender.getName())) {
	        // Works in whole seconds: a last report at 100000 ms with a 60 s cooldown, checked at
	        // 130000 ms, gives 100 + 60 - 130 = 30 seconds left.
	        long secondsLeft = ((cooldowns.get(sender.getName())/1000)+Config.getConfiguration().getInt("report-cooldown")) - (System.currentTimeMillis()/1000);
	        if(secondsLeft>0) {
	        	p.sendMessage(new TextComponent(Messages.MESSAGES_REPORT_COOLDOWN.getMessage().getText().replace("%time%", secondsLeft+"")));
	            return;
	        }
	    }
	    // This is set only after every check passes, so rejected attempts do not extend the wait.
	    cooldowns.put(sender.getName(), System.currentTimeMillis());
	    
	    ReportManager.addReporter(cheater, p.getName(), msg);
		
		p.sendMessage(Messages.MESSAGES_REPORT_SUCCESS.getMessage());
		TextComponent notify = new TextComponent(Messages.MESSAGES_NOTIFY.getMessage().getText().replace("%cheater%", cheater).replace("%report-count%", ReportManager.getCheaterReports(cheater)+""));
		for(ProxiedPlayer player : ProxyServer.getInstance().getPlayers()) {
			if(player.hasPermission("uniquereports.moder")) {
				player.sendMessage(notify);
			}
		}
	}

}

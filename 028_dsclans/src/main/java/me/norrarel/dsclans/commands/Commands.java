/*
 * Routes the arguments of a clan command to per-subcommand handlers, and builds the help output
 * shown when nothing matches. onCommand first finds the sender's clan by nickname; console senders
 * get no clan. It then checks three subcommands that take free text (create, msg, description),
 * and a switch on argument count dispatches the rest. Help and the fallback commands list both
 * filter entries by clan role (leader, moderator, member, none) and by destroyclans.* permissions,
 * so helpList and getListCommands must be edited together. Cooldowns, messages and plugin services
 * come from static fields on DsClans.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no fields: every call works out player, clan and role again from the sender, so one
 * instance can serve all senders.
 */
public class Commands implements CommandExecutor
{
	
	/**
	 * Every path returns true, so the server never prints its own usage text; each fallback sends
	 * the plugin's commands_list message instead.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		
		Player player;
		String nickName;
		Clan clan;
		// Console and command blocks are not Players, so for them player, nickName and clan stay
		// null. Each later use of player sits behind an isPlayer or instanceof check.
		boolean isPlayer = sender instanceof Player;
		if (isPlayer)
		{
			player = (Player)sender;
			nickName = player.getName();
			// A null clan means the nickname belongs to no clan; the help builders then offer
			// create instead of the clan commands.
			clan = Clan.getClanByNickName(nickName);
		} else
		{
			player = null;
			nickName = null;
			clan = null;
		}
		
		// With exactly one argument, create, msg and description get an empty argument array, and
		// create also gets an empty name, so each handler receives no name or text.
		if (args.length == 1)
		{
			// Subcommand words are lowercased, so matching ignores case; args[1] and later are
			// passed on unchanged.
			String s = args[0].toLowerCase();
			switch (s)
			{
			case "cr":
			case "create":
			{
				CommandCreate.create(sender, "", new String[0]);
				return true;
			}
			case "msg":
			{
				CommandMsg.msg(sender, new String[0]);
				return true;
			}
			case "desc":
			case "description":
			{
				CommandDescription.description(sender, new String[0]);
				return true;
			}
			}
		}
		// The free-text subcommands are matched before the count-based switch below and return at
		// once, so a two-argument 'create X' never reaches case 2. msg and description receive the
		// full args array, args[0] included.
		if (args.length > 1)
		{
			String s = args[0].toLowerCase();
			switch (s)
			{
			case "cr":
			case "create":
			{
				// Example: 'create Foo' has length 2, so the name is args[1] and the extra array
				// is empty. 'create Foo bar baz' has length 4 and passes the whole args array,
				// subcommand word and name included.
				if (args.length > 2)
					CommandCreate.create(sender, args[1], args);
				else CommandCreate.create(sender, args[1], new String[0]);
				return true;
			}
			case "msg":
			{
				CommandMsg.msg(sender, args);
				return true;
			}
			case "desc":
			case "description":
			{
				CommandDescription.description(sender, args);
				return true;
			}
			}
		}
		// Dispatch for everything the free-text block did not take. One-argument forms pass an
		// empty string, or page "1", where the two-argument form would pass args[1].
		switch (args.length)
		{
		case 0:
			if (!isPlayer)
			{
				helpList(clan, sender);
			} else
			{
				// The cooldown is checked before it is added, so the first call starts the "help"
				// cooldown and repeats within it get only the cooldown message. The key "help" is
				// shared with the help subcommand, so either path blocks the other.
				if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "help"))
				{
					player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", player.getName()));
					return true;
				}
				DsClans.dsclans_cooldowncmd.addCooldown(player, "help");
				// A player with no clan gets the full filtered help. A clan member gets the short
				// list only if checkAllPerms finds at least one destroyclans.* permission;
				// otherwise they get a no-permission message.
				if (clan == null)
					helpList(clan, sender);
				else if (this.checkAllPerms(player)) shortHelpList(player);

				else player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", player.getName()));
			}
			break;
		case 1:
			switch (args[0].toLowerCase())
			{
			case "disband":
			case "dis":
				CommandDisband.disband(sender);
				break;
			case "tag":
			case "name":
				CommandTag.tag(sender, "");
				break;
			case "removedescription":
			case "remdesc":
			case "removedesc":
			case "deldesc":
				CommandRemoveDescription.removeDescription(sender);
				break;
			case "icon":
				CommandIcon.icon(sender, "");
				break;
			case "removeicon":
			case "delicon":
			case "remicon":
				CommandRemoveIcon.removeIcon(sender);
				break;
			case "leader":
				CommandLeader.leader(sender, "");
				break;
			case "invite":
			case "inv":
				CommandInvite.invite(sender, "");
				break;
			case "members":
			case "member":
				// Page numbers travel as strings; "1" is the default page for the one-argument
				// form.
				CommandMembers.members(sender, "1");
				break;
			case "online":
				CommandOnline.online(sender, "1");
				break;
			case "kick":
				CommandKick.kick(sender, "");
				break;
			case "leave":
				CommandLeave.leave(sender);
				break;
			case "home":
				CommandHome.home(sender);
				break;
			case "sethome":
			case "seth":
				CommandSetHome.setHome(sender);
				break;
			case "removehome":
			case "removeh":
				CommandRemoveHome.removeHome(sender);
				break;
			case "addmoder":
				CommandAddmoder.addmoder(sender, "");
				break;
			case "delmoder":
				CommandRemoveModer.removeModer(sender, "");
				break;
			case "accept":
			case "yes":
				CommandAccept.accept(sender);
				break;
			case "deny":
			case "no":
				CommandDeny.deny(sender);
				break;
			case "upgrade":
				CommandUpgrade.upgrade(sender);
				break;
			case "pvp":
				CommandPvp.pvp(sender, "");
				break;
			case "info":
				CommandInfo.info(sender);
				break;
			case "top":
				CommandTop.top(sender, "1");
				break;
			case "list":
				CommandList.list(sender, "1");
				break;
			case "reload":
				if (isPlayer)
				{
					// Permission is checked before the cooldown, so a refused player does not
					// start a reload cooldown. Console senders skip both checks.
					if (!player.hasPermission("destroyclans.reload"))
					{
						player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", player.getName()));
						return true;
					}
					if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "reload"))
					{
						player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", player.getName()));
						return true;
					}
					DsClans.dsclans_cooldowncmd.addCooldown(player, "reload");
				}
				DsClans.dsclans_instance.reloadPlugin(sender);
				break;
			case "help":
				if (isPlayer)
				{
					if (DsClans.dsclans_cooldowncmd.hasCooldown(player, "help"))
					{
						player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", player.getName()));
						return true;
					}
					DsClans.dsclans_cooldowncmd.addCooldown(player, "help");
				}
				helpList(clan, sender);
				break;
			case "version":
				CommandVersion.version(sender);
				break;
			// Only non-player senders run this; a player who types it gets no reply. cancelTasks
			// stops every task this plugin has scheduled, so clan loading and the invite timer
			// must be started again after the conversion, as the following calls do.
			case "conv2":
				if (!(sender instanceof Player))
				{
					Bukkit.getScheduler().cancelTasks(DsClans.dsclans_instance);
					DsClans.dsclans_db.convert();
					DsClans.dsclans_instance.runLoadClansAsync();
					DsClans.dsclans_instance.runInviteTimer();
					sender.sendMessage("ГОТОВо!!!");
				}
				break;
			// Unknown single-word subcommands get the commands_list message, with {COMMANDS_LIST}
			// replaced by the pipe-separated list from getListCommands.
			default:
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands_list").replace("{COMMANDS_LIST}", 
					getListCommands(clan, sender)));
			}
			break;
		case 2:
			switch (args[0].toLowerCase())
			{
			case "tag":
			case "name":
				CommandTag.tag(sender, args[1]);
				break;
			case "addmoder":
				CommandAddmoder.addmoder(sender, args[1]);
				break;
			case "list":
				CommandList.list(sender, args[1]);
				break;
			case "leader":
				CommandLeader.leader(sender, args[1]);
				break;
			case "inv":
			case "invite":
				CommandInvite.invite(sender, args[1]);
				break;
			case "pvp":
				CommandPvp.pvp(sender, args[1]);
				break;
			case "member":
			case "members":
				CommandMembers.members(sender, args[1]);
				break;
			case "top":
				CommandTop.top(sender, args[1]);
				break;
			case "icon":
				CommandIcon.icon(sender, args[1]);
				break;
			case "kick":
				CommandKick.kick(sender, args[1]);
				break;
			case "online":
				CommandOnline.online(sender, args[1]);
				break;
			case "delmoder":
				CommandRemoveModer.removeModer(sender, args[1]);
				break;
			default:
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands_list").replace("{COMMANDS_LIST}", 
					getListCommands(clan, sender)));
			}
			break;
		default:
			// Three or more arguments land here unless the free-text block above already handled
			// them; for example, 'kick a b' gets the commands list.
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands_list").replace("{COMMANDS_LIST}", getListCommands(clan, sender)));
		}
		
		return true;
	}
	
	/**
	 * Sends only the help usage line, plus the info line when the player has destroyclans.info.
	 * checkAllPerms may pass on any one permission, so destroyclans.help is still required here.
	 */
	private void shortHelpList(Player sender)
	{
		if (!sender.hasPermission("destroyclans.help"))
		{
			sender.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", sender.getName()));
			return;
		}
		sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.help.usage"));
		if (sender.hasPermission("destroyclans.info"))	sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.info.usage"));
	}
	
	/**
	 * Sends one usage line per command the sender may run. Console gets a fixed five-line list
	 * with no permission checks. For players, each line needs its permission plus a role. Clan
	 * management, addmoder and delmoder need the leader. Invite, msg, kick, sethome, removehome,
	 * upgrade and pvp need the leader or a moderator. Online, home, members and info need any
	 * clan. Create needs no clan. List, top, reload, debug and version need no clan role.
	 */
	private void helpList(Clan clan, CommandSender sender)
	{
		if (!(sender instanceof Player))
		{
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.help.usage"));
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.list.usage"));
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.reload.usage"));
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.debug.usage"));
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.version.usage"));
			return;
		}
		Player player = (Player)sender;
		String nickName = player.getName();
		if (!player.hasPermission("destroyclans.help"))
		{
			player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickName));
			return;
		}
		// Create is offered only to players who are in no clan.
		if ((clan == null) && player.hasPermission("destroyclans.create")) sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.create.usage"));
		if ((clan != null) && (clan.isLeader(nickName)))
		{
			if (player.hasPermission("destroyclans.disband"))
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.disband.usage"));
			if (player.hasPermission("destroyclans.tag"))
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.tag.usage"));
			if (player.hasPermission("destroyclans.description"))
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.description.usage"));
			if (player.hasPermission("destroyclans.removedescription"))
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.removedescription.usage"));
			if (player.hasPermission("destroyclans.icon"))
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.icon.usage"));
			if (player.hasPermission("destroyclans.removeicon"))
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.removeicon.usage"));
			if (player.hasPermission("destroyclans.leader"))
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.leader.usage"));
		}
		// Invite, msg and kick need the leader or moderator role as well as their permission.
		if ((clan != null) && ((clan.isLeader(nickName)) || (clan.isModer(nickName))) && 
			(player.hasPermission("destroyclans.invite")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.invite.usage"));
		if ((clan != null) && ((clan.isLeader(nickName)) || (clan.isModer(nickName))) && 
			(player.hasPermission("destroyclans.msg")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.msg.usage"));
		if ((clan != null) && player.hasPermission("destroyclans.online"))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.online.usage"));
		if ((clan != null) && ((clan.isLeader(nickName)) || (clan.isModer(nickName))) && 
			(player.hasPermission("destroyclans.kick")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.kick.usage"));
		// Leaders never see leave. A moderator gets the usage_moder variant of the message and an
		// ordinary member gets the plain one.
		if ((clan != null) && (!clan.isLeader(nickName)) && player.hasPermission("destroyclans.leave"))
			if (clan.isModer(nickName))
				sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.leave.usage_moder"));
			else sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.leave.usage"));
		if ((clan != null) && (player.hasPermission("destroyclans.home")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.home.usage"));
		if ((clan != null) && ((clan.isLeader(nickName) || clan.isModer(nickName))) && 
			(player.hasPermission("destroyclans.sethome")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.sethome.usage"));
		if ((clan != null) && ((clan.isLeader(nickName) || clan.isModer(nickName))) && 
			(player.hasPermission("destroyclans.removehome")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.removehome.usage"));
		if ((clan != null) && (clan.isLeader(nickName)) && (player.hasPermission("destroyclans.addmoder")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.addmoder.usage"));
		if ((clan != null) && (clan.isLeader(nickName)) && (player.hasPermission("destroyclans.delmoder")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.delmoder.usage"));
		if ((clan != null) && ((clan.isLeader(nickName) || clan.isModer(nickName))) && 
			(player.hasPermission("destroyclans.upgrade")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.upgrade.usage"));
		if ((clan != null) && ((clan.isLeader(nickName) || clan.isModer(nickName))) && 
			(player.hasPermission("destroyclans.pvp")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.pvp.usage"));
		if (player.hasPermission("destroyclans.list"))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.list.usage"));
		if ((clan != null) && (player.hasPermission("destroyclans.members")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.members.usage"));
		if ((clan != null) && (player.hasPermission("destroyclans.info")))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.info.usage"));
		if (player.hasPermission("destroyclans.top"))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.top.usage"));
		if (player.hasPermission("destroyclans.reload"))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.reload.usage"));
		if (player.hasPermission("destroyclans.debug"))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.debug.usage"));
		if (player.hasPermission("destroyclans.version"))
			sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.version.usage"));
	}
	
	/**
	 * Builds the pipe-separated list for the commands_list message, using the same role and
	 * permission gates as helpList in the same order. Example: console always gets
	 * "help|list|top|reload|debug|version". A player with no clan who holds only
	 * destroyclans.create and destroyclans.list gets "help|create|list". "help" always comes first
	 * and needs no permission here.
	 */
	private String getListCommands(Clan clan, CommandSender sender) {
		String cmdList = "help";
		
		if (!(sender instanceof Player))
		{
			cmdList += "|list|top|reload|debug|version";
			return cmdList;
		}
		
		Player player = (Player)sender;
		String nick = player.getName();
		if ((clan == null) && (player.hasPermission("destroyclans.create"))) cmdList += "|create";
		if ((clan != null) && (clan.isLeader(nick)))
		{
			if (player.hasPermission("destroyclans.disband"))
				cmdList += "|disband";
			if (player.hasPermission("destroyclans.tag"))
				cmdList += "|tag";
			if (player.hasPermission("destroyclans.description"))
				cmdList += "|description";
			if (player.hasPermission("destroyclans.removedescription"))
				cmdList += "|removedescription";
			if (player.hasPermission("destroyclans.icon"))
				cmdList += "|icon";
			if (player.hasPermission("destroyclans.removeicon"))
				cmdList += "|removeicon";
			if (player.hasPermission("destroyclans.leader"))
				cmdList += "|leader";
		}
		if ((clan != null) && ((clan.isLeader(nick)) || (clan.isModer(nick))) && 
			(player.hasPermission("destroyclans.invite")))
			cmdList += "|invite";
		if ((clan != null) && ((clan.isLeader(nick)) || (clan.isModer(nick))) && 
			(player.hasPermission("destroyclans.msg")))
			cmdList += "|msg";
		if ((clan != null) && (player.hasPermission("destroyclans.online")))
			cmdList += "|online";
		if ((clan != null) && ((clan.isLeader(nick)) || (clan.isModer(nick))) && 
			(player.hasPermission("destroyclans.kick")))
			cmdList += "|kick";
		// Unlike helpList, moderators and ordinary members get the same "leave" entry.
		if ((clan != null) && (!clan.isLeader(nick)) && (player.hasPermission("destroyclans.leave")))
			cmdList += "|leave";
		if ((clan != null) && (player.hasPermission("destroyclans.home")))
			cmdList += "|home";
		if ((clan != null) && ((clan.isLeader(nick) || clan.isModer(nick))) && 
			(player.hasPermission("destroyclans.sethome")))
			cmdList += "|sethome";
		if ((clan != null) && ((clan.isLeader(nick) || clan.isModer(nick))) && 
			(player.hasPermission("destroyclans.removehome")))
			cmdList += "|removehome";
		if ((clan != null) && (clan.isLeader(nick)) && (player.hasPermission("destroyclans.addmoder")))
			cmdList += "|addmoder";
		if ((clan != null) && (clan.isLeader(nick)) && (player.hasPermission("destroyclans.delmoder")))
			cmdList += "|delmoder";
		if ((clan != null) && ((clan.isLeader(nick) || clan.isModer(nick))) && 
			(player.hasPermission("destroyclans.upgrade")))
			cmdList += "|upgrade";
		if ((clan != null) && ((clan.isLeader(nick) || clan.isModer(nick))) && 
			(player.hasPermission("destroyclans.pvp")))
			cmdList += "|pvp";
		if (player.hasPermission("destroyclans.list"))
			cmdList += "|list";
		if ((clan != null) && (player.hasPermission("destroyclans.members")))
			cmdList += "|members";
		if ((clan != null) && (player.hasPermission("destroyclans.info")))
			cmdList += "|info";
		if (player.hasPermission("destroyclans.top"))
			cmdList += "|top";
		if (player.hasPermission("destroyclans.reload"))
			cmdList += "|reload";
		if (player.hasPermission("destroyclans.debug"))
			cmdList += "|debug";
		if (player.hasPermission("destroyclans.version"))
			cmdList += "|version";
		return cmdList;
	}
	
	/**
	 * Returns true when the player holds any one of the listed destroyclans.* permissions. The ||
	 * chain stops at the first permission held, so the order changes only how many checks run, not
	 * the result.
	 */
	private boolean checkAllPerms(Player player)
	{
		String p = "destroyclans.";
		if ((player.hasPermission("destroyclans.use")) || (player.hasPermission("destroyclans.help")) || 
			(player.hasPermission("destroyclans.create")) || (player.hasPermission("destroyclans.disband")) || 
			(player.hasPermission("destroyclans.tag")) || (player.hasPermission("destroyclans.description")) || 
			(player.hasPermission("destroyclans.removedescription")) || (player.hasPermission("destroyclans.icon")) || 
			(player.hasPermission("destroyclans.removeicon")) || (player.hasPermission("destroyclans.leader")) || 
			(player.hasPermission("destroyclans.invite")) || (player.hasPermission("destroyclans.msg")) || 
			(player.hasPermission("destroyclans.online")) || (player.hasPermission("destroyclans.kick")) || 
			(player.hasPermission("destroyclans.leave")) || (player.hasPermission("destroyclans.home")) || 
			(player.hasPermission("destroyclans.sethome")) || (player.hasPermission("destroyclans.removehome")) || 
			(player.hasPermission("destroyclans.addmoder")) || (player.hasPermission("destroyclans.delmoder")) || 
			(player.hasPermission("destroyclans.upgrade")) || (player.hasPermission("destroyclans.pvp")) || 
			(player.hasPermission("destroyclans.list")) || (player.hasPermission("destroyclans.members")) || 
			(player.hasPermission("destroyclans.info")) || (player.hasPermission("destroyclans.top")) || 
			(player.hasPermission("destroyclans.reload")) || (player.hasPermission("destroyclans.debug")) || 
			(player.hasPermission("destroyclans.version"))) return true;
		return false;
	}
}

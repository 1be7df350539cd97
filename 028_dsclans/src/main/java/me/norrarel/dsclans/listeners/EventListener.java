/*
 * Ties clan state to game events. PvP deaths between players outside one shared clan add wins and
 * random rating to the killer's clan and member, and add losses and subtract rating on the
 * victim's side. Player damage between members of the same clan is cancelled unless that clan has
 * PvP enabled. Any pending request is denied when its player is kicked or quits. Both chat
 * handlers share one body: they fill the !clantag! placeholder, and they turn messages that start
 * with "%" into clan-only chat.
 */
package me.norrarel.dsclans.listeners;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.member.Member;
import me.norrarel.dsclans.request.Request;
import me.norrarel.dscore.events.DsCorePlayerDeathEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener{
	
	@EventHandler
	public void onDsCorePlayerDeathEvent(DsCorePlayerDeathEvent event) {
		Player killer = event.getKiller();
		String killerNick = killer.getName();
		String victimNick = event.getVictim().getName();
		
		// A suicide counts for nothing.
		if(killerNick.equalsIgnoreCase(victimNick))
			return;
		
		Clan clanKiller = Clan.getClanByNickName(killerNick);
		Clan clanVictim = Clan.getClanByNickName(victimNick);
		
		// Kills within one clan also return early, so teamkills change no counters.
		if(clanKiller != null && clanVictim != null && clanKiller.equals(clanVictim))
			return;

		if(clanKiller != null) {
			clanKiller.setWin(clanKiller.getWin() + 1);
			// (int)(Math.random() * (max - min + 1)) gives 0 to max - min, so with 5 and 10 the
			// result is 5 to 10 inclusive. The destroyclans.x2 permission then makes that 10 to
			// 20.
			int rating = DsClans.dsclans_config.ratingWinMin + (int)(Math.random() * ((DsClans.dsclans_config.ratingWinMax - DsClans.dsclans_config.ratingWinMin) + 1));
			if(killer.hasPermission("destroyclans.x2"))
				rating *= 2;
			
			Member member = clanKiller.getMembers().get(killerNick.toLowerCase());
			int memrating = member.getRating();
			
			int factor_rating = 0;
			// This keeps the highest threshold that memrating + rating reaches, because "> tmp -
			// 1" means ">= tmp". For example, with thresholds {100:10, 200:20}, memrating 95 and
			// rating 8 give 103: 100 is kept, and the loop breaks at 200.
			for(Integer tmp : DsClans.dsclans_config.factorList.keySet()){
				if(!(memrating + rating > tmp - 1))
					break;
					
				factor_rating = tmp;
			}
			
			int percent = 0;
			// A threshold of 0 is never applied, because factor_rating must be above 0. The stored
			// factor only rises and is announced when the new percent exceeds it, but the
			// threshold's percent feeds the bonus either way.
			if(factor_rating > 0){
				percent = DsClans.dsclans_config.factorList.get(factor_rating);
				if (percent > member.getFactor()) {
					clanKiller.setMemberFactor(killerNick, percent);

					killer.sendMessage(DsClans.dsclans_msg.getMessage("factor_up").replace("{SENDER}", killerNick).replace("{PERCENT}", String.valueOf(percent)));
				}
			}
			
			// The bonus uses integer division, so rating 8 at 10% adds 80/100 = 0 and stays 8,
			// while rating 10 at 20% becomes 12. The clan and the member gain the same amount.
			clanKiller.setOwnRating(clanKiller.getOwnRating() + (rating + ((rating * percent) / 100)));
			clanKiller.setMemberRating(killerNick, (memrating + (rating + ((rating * percent) / 100))));
		}
		
		if(clanVictim != null) {
			clanVictim.setLose(clanVictim.getLose() + 1);
			// Losses use their own range, with no doubling or factor. Nothing here stops clan or
			// member ratings from falling below zero.
			int rating = DsClans.dsclans_config.ratingLoseMin + (int)(Math.random() * ((DsClans.dsclans_config.ratingLoseMax - DsClans.dsclans_config.ratingLoseMin) + 1));
			clanVictim.setOwnRating(clanVictim.getOwnRating() - rating);
			
			// Members are keyed by lower-cased nickname, matching the lookup on the killer's side.
			int memrating = clanVictim.getMembers().get(victimNick.toLowerCase()).getRating();
			clanVictim.setMemberRating(victimNick, (memrating - rating));
		}	
	}


	@EventHandler
	public void PlayerKickEvent(PlayerKickEvent event){
		Player player = event.getPlayer();
		
		if(Request.get(player) != null)
			Request.deny(Request.get(player));
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event){
		Player player = event.getPlayer();
		
		if(Request.get(player) != null)
			Request.deny(Request.get(player));
	}

	/**
	 * Running at HIGHEST priority means this handler makes its decision after handlers at lower
	 * priorities.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void EntityDamageByEntityEvent(EntityDamageByEntityEvent event){
		Player attacker = null;
		
		if(event.getEntity() instanceof Player){
			if(event.getDamager() instanceof Player){
				attacker = ((Player)event.getDamager());
			}else if(event.getDamager() instanceof Arrow){
				Arrow arrow = (Arrow)event.getDamager();
				if(arrow.getShooter() instanceof Player)
					attacker = (Player)arrow.getShooter();
			}else if(event.getDamager() instanceof ThrownPotion){
				ThrownPotion potion = (ThrownPotion)event.getDamager();
				if(potion.getShooter() instanceof Player)
					attacker = (Player)potion.getShooter();
			}else
				return;
		
			if(attacker == null)
				return;
			
			Player player = (Player)event.getEntity();
			String playerName = player.getName();
			String attackerName = attacker.getName();

			if(attackerName.equalsIgnoreCase(playerName))
				return;
			
			Clan clan = Clan.getClanByNickName(playerName);
			
			// The order of these checks matters: clan is only dereferenced after
			// isMemberAnyClan(playerName) has passed, so a victim without a clan never reaches
			// clan.isClanMember.
			if(Clan.isMemberAnyClan(playerName) && Clan.isMemberAnyClan(attackerName) && clan.isClanMember(attackerName)){ // if both member the same clan!
				if(clan.isPvP())
					return;

				attacker.sendMessage(DsClans.dsclans_msg.getMessage("damage_in_clan").replace("{SENDER}", playerName));
				event.setCancelled(true);
			}
		}
		
	}
	
	/*
	 *  Replaces the !clantag! placeholder with the clan tag; messages starting with "%" go to clan members only
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void AsyncPlayerChatEvent(final AsyncPlayerChatEvent event){
		Player player = event.getPlayer();
		String nickname = player.getName();
		String format = event.getFormat();
		
		Clan clan = Clan.getClanByNickName(nickname);
		if(clan != null && format.contains("!clantag!")){
			String icon = clan.getIcon();
			// A non-empty icon is followed by §r so that its formatting does not spill into the
			// bracketed name. Without a clan, the placeholder is simply removed.
			event.setFormat(format.replace("!clantag!", (icon.isEmpty() ? "" : icon+"§r")+"["+clan.getName()+"]"));
		}else
			event.setFormat(format.replace("!clantag!", ""));

		// get message. If startw with % send only to clan members.
		if(event.getMessage().startsWith("%") && event.getMessage().length() > 1){
			clan = Clan.getClanByNickName(nickname);
			if(clan == null){
				player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
				event.setCancelled(true);
				return;
			}

			// The recipients are replaced with the clan's online members only. Offline names are
			// skipped because getPlayer() would have no one to return.
			event.getRecipients().clear();
			for(String memberNickName : clan.getMembers().keySet()){
				OfflinePlayer pl = Bukkit.getOfflinePlayer(memberNickName);
				if(pl.isOnline()){
					event.getRecipients().add(pl.getPlayer());
				}
			}

			// Leader overrides moderator because it is checked last: AQUA is the default, GREEN is
			// for moderators and GOLD is for the leader.
			ChatColor chatcolor = ChatColor.AQUA;
			if(clan.isModer(nickname))
				chatcolor = ChatColor.GREEN;
			if(clan.isLeader(nickname))
				chatcolor = ChatColor.GOLD;
			event.setFormat("§f[§b"+DsClans.dsclans_msg.getMessage("clan")+"§f]§b "+chatcolor+nickname+"§f: "+chatcolor+"%2$s");
			// The substring drops the leading "%". Section signs in the text become '&', so they
			// show as plain characters rather than colour codes, and %2$s in the new format
			// inserts the resulting message.
			event.setMessage(event.getMessage().substring(1, event.getMessage().length()).replace('§', '&'));
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void PlayerChatEvent(final PlayerChatEvent event){
		Player player = event.getPlayer();
		String nickname = player.getName();
		String format = event.getFormat();
		
		Clan clan = Clan.getClanByNickName(nickname);
		if(clan != null && format.contains("!clantag!")){
			String icon = clan.getIcon();
			event.setFormat(format.replace("!clantag!", (icon.isEmpty() ? "" : icon+"§r")+"["+clan.getName()+"]"));
		}else
			event.setFormat(format.replace("!clantag!", ""));
		
		// get message. If startw with % send only to clan members.
		if(event.getMessage().startsWith("%") && event.getMessage().length() > 1){
			clan = Clan.getClanByNickName(nickname);
			if(clan == null){
				player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
				event.setCancelled(true);
				return;
			}

			event.getRecipients().clear();
			for(String memberNickName : clan.getMembers().keySet()){
				OfflinePlayer pl = Bukkit.getOfflinePlayer(memberNickName);
				if(pl.isOnline()){
					event.getRecipients().add(pl.getPlayer());
				}
			}

			ChatColor chatcolor = ChatColor.AQUA;
			if(clan.isModer(nickname))
				chatcolor = ChatColor.GREEN;
			if(clan.isLeader(nickname))
				chatcolor = ChatColor.GOLD;
			event.setFormat("§f[§b"+DsClans.dsclans_msg.getMessage("clan")+"§f]§b "+chatcolor+nickname+"§f: "+chatcolor+"%2$s");
			event.setMessage(event.getMessage().substring(1, event.getMessage().length()).replace('§', '&'));
		}
	}

}

package me.norrarel.stats.utils;

import static me.norrarel.stats.Stats.stats_config;
import static me.norrarel.stats.Stats.stats_instance;
import static me.norrarel.stats.Stats.stats_players;

import java.util.Map;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.norrarel.destroycore.libs.DateUtil;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.playerdata.PlayerData;
import me.norrarel.stats.playerstats.PlayerStat;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Utils {

	/**
	 * Стоит ли точка в одном из регионов WorldGuard из списка pvp-protect.available-regions
	 */
	public static boolean isStandingRegion(Location loc) {
		if (stats_instance.worldguard == null || loc == null) return false;
		RegionManager regionManager = stats_instance.worldguard.getGlobalRegionManager().get(loc.getWorld());
		ApplicableRegionSet set = regionManager.getApplicableRegions(loc);
		for (ProtectedRegion region : set) {
			if (stats_config.pvpProtectListRegions.contains(region.getId().toLowerCase())) return true;
		}
		return false;
	}

	/**
	 * В регионе отключены креатив, полёт и скорость
	 */
	public static void resetPlayerState(Player player) {
		player.setGameMode(GameMode.SURVIVAL);
		player.setFlying(false);
		player.setAllowFlight(false);
		player.setWalkSpeed(0.2f);
		player.setFlySpeed(0.1f);
		player.sendMessage(stats_config.pvpProtectMsgOnjoinRegion.replace("&", "§"));
	}

	/**
	 * Выводит игроку viewer статистику игрока nick (строки strings.* из конфига)
	 */
	public static void getStatInfo(Player viewer, String nick) {
		String noData = stats_config.msgNoData.replace("&", "§");
		PlayerStat stat = stats_players.get(nick.toLowerCase());
		if (stat == null) {
			viewer.sendMessage(noData);
			return;
		}
		String name = stat.getNickname();
		PlayerData data = DsCore.dscore_players.get(name.toLowerCase());

		String rating = noData, clazz = noData, visit = noData, rank = noData, kills = noData, clan = noData;
		if (data != null) {
			rating = String.valueOf(data.getRating());
			Map.Entry<Integer, String> entry = stats_config.clazz.floorEntry(data.getRating());
			if (entry != null) clazz = entry.getValue();
			if (Bukkit.getPlayerExact(name) != null)
				visit = stats_config.strVisitOnline;
			else
				visit = stats_config.strVisitOffline.replace("%timevisit%",
						DateUtil.getTimeToString((int) ((System.currentTimeMillis() - data.getLastLogout()) / 1000), true, 2));
		}
		if (stats_instance.rank != null) {
			RankPlayer rankPlayer = stats_instance.rank.players.get(name.toLowerCase());
			if (rankPlayer != null) {
				rank = rankPlayer.getRankName();
				kills = String.valueOf(rankPlayer.getKills());
			}
		}
		if (stats_instance.clan != null) {
			Clan playerClan = Clan.getClanByNickName(name);
			if (playerClan != null) clan = playerClan.getName();
		}

		for (String line : stats_config.strings) {
			line = line.replace("%player%", name).replace("%likes%", String.valueOf(stat.getLikeCount()))
					.replace("%rating%", rating).replace("%class%", clazz).replace("%rank%", rank)
					.replace("%kills%", kills).replace("%clan%", clan).replace("%visit%", visit).replace("&", "§");
			if (stats_config.centerEnable)
				line = StringUtil.getSpace(" ", (stats_config.centerWidthScreen - StringUtil.getLength(line)) / 2) + line;
			viewer.sendMessage(line);
		}
	}
}

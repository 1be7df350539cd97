/*
 * Manages the tab list and name-tag teams on one shared scoreboard. load maps each configured
 * status to its priority string, and setScoreboard rebuilds one team per priority. setPrefix or
 * setUniquePrefix then puts a player into a team whose name is built from the rank priority, an
 * optional clan tag and the player name, with the config prefix or a custom one. A player's rank
 * is the priority of their matching permission group that sorts lowest as text. setTabList starts
 * a repeating task that refreshes every player's header and footer with the scaled online count
 * and their balance.
 */
package me.anka.servertab.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.anka.servertab.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Methods {
    /**
     * Shared by every player; Main.onEnable creates it before any method here runs.
     */
    public static Scoreboard scoreboard;
    /**
     * Maps each status key from the config to its priority string; team names and rank ordering
     * use the priority.
     */
    private static Map<String, String> ranks = new HashMap<>();

    // Scales the shown online count by the multiplier of the first configured threshold that is exceeded
    private static String getOnline(){
        int online =  Bukkit.getOnlinePlayers().size();
        // Keys are parsed as integers and checked in the order getKeys returns them, so with
        // thresholds 10: 1.5 then 50: 2.0 and 60 players online, 10 matches first and 90 is shown.
        for (String multiple : Main.getInstance().getConfig().getConfigurationSection("tab.multiple").getKeys(false)){
            double multiplier = Main.getInstance().getConfig().getDouble("tab.multiple." + multiple);
                if (online > Integer.valueOf(multiple)){
                    // The product is truncated, so 7 players at 1.5 shows 10, not 11.
                    return String.valueOf((int) (online * multiplier));
                }
        }
        return String.valueOf(online);
    }
    public static void setTabList(){
        new BukkitRunnable(){
            public void run() {
                for (Player all : Bukkit.getOnlinePlayers()){
                    String balance = String.valueOf((int) Main.getEconomy().getBalance(all));
                    // {online} and {balance} are the placeholders, and getOnline is computed
                    // separately for the header and the footer.
                    TabList.send(all, Config.header.replace("{online}", getOnline()).replace("{balance}", balance), Config.footer.replace("{online}", getOnline()).replace("{balance}", balance));
                }
            }
        }.runTaskTimer(Main.getInstance(), 0L, Config.delay * 20L);
    }
    public static void setPrefixes(){
        for (Player all : Bukkit.getOnlinePlayers()){
            setPrefix(all);
        }
    }
    public static void load(){
        // Only direct children of statuses are read, and a second call overwrites existing keys
        // without removing ones dropped from the config.
        for (String statuses : Main.getInstance().getConfig().getConfigurationSection("statuses").getKeys(false)){
            String priority = Main.getInstance().getConfig().getString("statuses." + statuses + ".priority");
            // Status names are stored as keys in full so they still match their config path.
            ranks.put(statuses, priority);
        }
        System.out.println("[LATTYTAB] Плагин загружен. Найдено " + ranks.size() + " групп");
    }
    public static void setPrefix(Player player){
        PermissionUser user = PermissionsEx.getUser(player);
        String name = player.getName();
        List<String> groups = user.getParentIdentifiers();
        // A team is made only for the player's matching rank whose priority value sorts first.
        for (String status : ranks.keySet()){
            for (String group : groups){
                // A status passes only when its priority equals the lowest one from getPlayerRank,
                // which is worked out again for each status and group pair.
                if (group.equalsIgnoreCase(status) && ranks.get(status).equals(getPlayerRank(player))) {
                    String team;
                    if (getClanName(player) != null){
                        // For example, priority a, clan §7Foo and name Steve give the team
                        // a§7FooSteve, 11 characters, which needs no cut.
                        team = ranks.get(status) + getClanName(player) + name;
                
                    }else{
                        team = ranks.get(status) + name;

                    }
                    // The uncut name is removed first in case an earlier call registered it.
                    if (scoreboard.getTeam(team) != null) {
                        scoreboard.getTeam(team).unregister();
                    }
                    String prefix = Main.getInstance().getConfig().getString("statuses." + status + ".prefix");
                    // Team names are cut to 15 characters, the clan part first, so the player name
                    // keeps the team apart from other players of the same rank and clan
                    if (team.length() >= 15) {
                        // For example, a§7WarriorsSteve has 16 characters; max(1, 15 - 5) keeps
                        // 10, giving a§7Warrior plus Steve, which is exactly 15.
                        team = (team.substring(0, Math.max(ranks.get(status).length(), 15 - name.length())) + name).substring(0, 15);
                    }
                    // The cut name is checked again because it may already be registered.
                    if (scoreboard.getTeam(team) != null) {
                        scoreboard.getTeam(team).unregister();
                    }
                    scoreboard.registerNewTeam(team);
                    scoreboard.getTeam(team).setPrefix(prefix.replaceAll("&", "§"));
                    if (getClanName(player) != null){
                        scoreboard.getTeam(team).setSuffix(" " + getClanName(player));
                    }
                    // Bukkit lets a player be in only one team per scoreboard, so this moves the
                    // player out of any earlier team.
                    scoreboard.getTeam(team).addPlayer(player);
                }
            }
        }
        // Applied even when no status matched, so the player still sees the shared teams.
        player.setScoreboard(scoreboard);
    }

    private static String getClanName(Player player) {
        // The clan map comes from another plugin's clan manager and is looked up by player name;
        // null means the player has no clan.
        if (me.anka.lattyclans.Main.getClanManager().playersClan.containsKey(player.getName())) {
            String clan = me.anka.lattyclans.Main.getClanManager().playersClan.get(player.getName());
            // Codes are converted before cutting, so the result is at most 14 characters, and
            // clans without & get grey §7 in front, so Foo becomes §7Foo.
            if (clan.length() >= 14){
                if (!clan.contains("&")){
                    return ("&7" + clan).replace("&", "§").substring(0, 14);
                }
                return clan.replace("&", "§").substring(0, 14);
            }
            if (!clan.contains("&")){
                return  ("&7" + clan).replace("&", "§");
            }
            return clan.replace("&", "§");
        }
        return null;
    }

    private static String getPlayerRank (Player player){
        PermissionUser user = PermissionsEx.getUser(player);
        List<String> groups = user.getParentIdentifiers();
        String rank = null;
        for (String status : ranks.keySet()){
            for (String group : groups){
                // Priorities compare as strings, so "10" sorts before "9".
                if (group.equalsIgnoreCase(status) && (rank == null || ranks.get(status).compareTo(rank) < 0)) {
                    rank = ranks.get(status);
                }
            }
        }
        // "Z" stands in the team name when no configured group matches.
        return rank != null ? rank : "Z";
    }

    /**
     * This builds the team name the same way as setPrefix, but uses the player's matching rank
     * whose priority value sorts first.
     */
    public static void  setUniquePrefix(String prefix, Player player){
        String name = player.getName();
        String team;
        if (getClanName(player) != null){
            team = getPlayerRank(player) + getClanName(player) + name;
        }else{
            team = getPlayerRank(player) + name;
        }
        if (scoreboard.getTeam(team) != null) {
            scoreboard.getTeam(team).unregister();
        }
        // This is the same 15-character cut as in setPrefix, keeping at least the lowest priority.
        if (team.length() >= 15) {
            team = (team.substring(0, Math.max(getPlayerRank(player).length(), 15 - name.length())) + name).substring(0, 15);
        }
        if (scoreboard.getTeam(team) != null) {
            scoreboard.getTeam(team).unregister();
        }
        scoreboard.registerNewTeam(team);
        // The given prefix replaces the config prefix; only & codes are converted.
        scoreboard.getTeam(team).setPrefix(prefix.replaceAll("&", "§"));
        if (getClanName(player) != null){
            scoreboard.getTeam(team).setSuffix(" " + getClanName(player) );
        }
        scoreboard.getTeam(team).addPlayer(player);
        player.setScoreboard(scoreboard);
    }
    public static void setScoreboard(){
        // Every team is removed, player teams included, and one team named after each priority is
        // made with its config prefix; priorities must be distinct, because registerNewTeam
        // rejects a name already in use.
        scoreboard.getTeams().forEach(Team::unregister);
        for (String status : ranks.keySet()){
            String prefix = Main.getInstance().getConfig().getString("statuses." + status + ".prefix");
            scoreboard.registerNewTeam(ranks.get(status));
            scoreboard.getTeam(ranks.get(status)).setPrefix(prefix.replaceAll("&", "§"));
        }

    }

}

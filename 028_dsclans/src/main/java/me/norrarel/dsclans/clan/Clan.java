/*
 * In-memory record of one clan. Each setter updates its field and then writes the same value
 * through DsClans.dsclans_db under the clan id, so the cache and the database change together.
 * Members sit in a map keyed by lowercase nickname, and the leader is stored as a player id, not a
 * name. Static helpers search the shared DsClans.dsclans_clans map, whose keys are
 * Utils.getRawClanName of clan names; create, setName and disband keep those keys in step. Kicks
 * are timed in the static leaves and leavesTime maps.
 */
package me.norrarel.dsclans.clan;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.member.Member;
import me.norrarel.dsclans.utils.Utils;
import me.norrarel.dscore.DsCore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Clan {
    /**
     * Database id passed to every dsclans_db call this class makes.
     */
    private final int id;
    /**
     * Icon and name keep '&' color codes; their getters turn them into '§' codes.
     */
    private String icon;
    private String name;
    /**
     * Compared with Member.getId, never with a nickname.
     */
    private int leader_id;
    /**
     * Keys are lowercase nicknames; each Member keeps the nickname as it was given.
     */
    private Map<String, Member> members;
    private String world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    /**
     * Filled from the constructor parameter maxplayers.
     */
    private int maxmembers;
    private boolean pvp;
    private String description;
    private final long created;
    private int win;
    private int lose;
    private int rating;

    public Clan(int id, String name, String icon, int leader_id, Map<String, Member> members, String world, double x, double y, double z, float yaw, float pitch, int maxplayers, boolean pvp, String description, long created, int win, int lose, int rating) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.leader_id = leader_id;
        this.members = members;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.maxmembers = maxplayers;
        this.pvp = pvp;
        this.description = description;
        this.created = created;
        this.win = win;
        this.lose = lose;
        this.rating = rating;
    }

    public String getIcon() {
        // Every '&' becomes '§', so "&c" is returned as "§c".
        return this.icon.replace("&", "§");
    }

    public void setIcon(String icon) {
        this.icon = icon;
        DsClans.dsclans_db.setClanIcon(this.id, icon);
    }

    public int getId() {
        return this.id;
    }

    public void disband() {
        DsClans.dsclans_db.disbandClan(this.id);
        // The cache entry is removed under the raw form of the current name, the same key used
        // when it was stored.
        DsClans.dsclans_clans.remove(Utils.getRawClanName(this.name));
    }

    public String getName() {
        // Wrapped in '§r' at both ends to reset formatting, e.g. "&aWolves" becomes
        // "§r§aWolves§r".
        return "§r" + this.name.replace("&", "§") + "§r";
    }

    public void setName(String name) {
        // The old key must go before the name changes, or the cache would keep this clan under
        // both names.
        DsClans.dsclans_clans.remove(Utils.getRawClanName(this.name));
        this.name = name;
        DsClans.dsclans_clans.put(Utils.getRawClanName(name), this);
        DsClans.dsclans_db.setClanName(this.id, name);
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
        DsClans.dsclans_db.setClanDescription(this.id, description);
    }

    public String getLeader() {
        // Finds the leader's name by id, then looks it up again by its lowercase form to return
        // the stored Member name; null when no member has leader_id.
        String leaderName = this.findLeaderName();
        if (leaderName != null) {
            return this.members.get(leaderName.toLowerCase()).getName();
        }
        return null;
    }

    private String findLeaderName() {
        for (Member member : this.members.values()) {
            if (member.getId() != this.leader_id) continue;
            return member.getName();
        }
        return null;
    }

    public void setLeader(String new_leader) {
        // Unknown nicknames are ignored, and then nothing is written to the database.
        Member member = this.members.get(new_leader.toLowerCase());
        if (member != null) {
            this.leader_id = member.getId();
            DsClans.dsclans_db.setClanLeader(this.id, this.leader_id);
        }
    }

    public boolean isLeader(String nickname) {
        // A nickname that is not a member always gives false.
        Member member = this.members.get(nickname.toLowerCase());
        if (member != null && this.leader_id == member.getId()) {
            return true;
        }
        return false;
    }

    public void inviteAccept(String nickname) {
        long jointime = System.currentTimeMillis();
        // The nickname must already be in DsCore.dscore_players, which supplies the player id.
        int player_id = DsCore.dscore_players.get(nickname.toLowerCase()).getId();
        // Keyed by the lowercase nickname, while the Member keeps the casing that was passed in,
        // which getLeader returns.
        this.members.put(nickname.toLowerCase(), new Member(player_id, nickname, false, 0, 0, jointime));
        DsClans.dsclans_db.addClanMember(this.id, player_id, jointime);
    }

    public void kick(String nickname) {
        nickname = nickname.toLowerCase();
        // The nickname must belong to a member, and the id is read before the entry is removed.
        int pl_id = this.members.get(nickname).getId();
        this.members.remove(nickname);
        // leavesTime holds the latest kick time per clan id. Each nickname in leaves has its own
        // map, so earlier kicks keep their times.
        long leaveTime = System.currentTimeMillis();
        leavesTime.put(this.id, leaveTime);
        HashMap<Integer, Long> playerLeaves = leaves.get(nickname);
        // A player's per-clan kick map is created on the first kick and reused after that.
        if (playerLeaves == null) {
            playerLeaves = new HashMap<Integer, Long>();
            leaves.put(nickname, playerLeaves);
        }
        playerLeaves.put(this.id, leaveTime);
        DsClans.dsclans_db.delClanMember(this.id, pl_id);
    }

    public void setModer(String nickname, boolean moder) {
        this.members.get(nickname.toLowerCase()).setModer(moder);
        int pl_id = this.members.get(nickname.toLowerCase()).getId();
        DsClans.dsclans_db.setClanModer(this.id, pl_id, moder);
    }

    public boolean isModer(String nickname) {
        nickname = nickname.toLowerCase();
        // Non-members always give false.
        if (this.members.containsKey(nickname) && this.members.get(nickname).isModer()) {
            return true;
        }
        return false;
    }

    public Location getHome() {
        // A new Location is built on each call, with the world looked up by its stored name.
        return new Location(Bukkit.getWorld(this.world), this.x, this.y, this.z, this.yaw, this.pitch);
    }

    public void setHome(String world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        DsClans.dsclans_db.setClanHome(this.id, world, x, y, z, yaw, pitch);
    }

    public boolean hasHome() {
        // A home counts as unset when all three coordinates and both angles are zero, the values
        // create uses, or when the named world is not loaded.
        if (this.x == 0.0 && this.y == 0.0 && this.z == 0.0 && this.yaw == 0.0f && this.pitch == 0.0f || Bukkit.getWorld(this.world) == null) {
            return false;
        }
        return true;
    }

    public void upgrade(int amount) {
        // The amount is added to the current limit, e.g. 20 plus 5 stores 25.
        this.maxmembers += amount;
        DsClans.dsclans_db.setClanMaxMembers(this.id, this.maxmembers);
    }

    public void setPvP(boolean pvp) {
        this.pvp = pvp;
        DsClans.dsclans_db.setClanPvP(this.id, pvp);
    }

    public boolean isPvP() {
        return this.pvp;
    }

    public int getWin() {
        return this.win;
    }

    public void setWin(int win) {
        this.win = win;
        DsClans.dsclans_db.setClanWin(this.id, win);
    }

    public int getLose() {
        return this.lose;
    }

    public void setLose(int lose) {
        this.lose = lose;
        DsClans.dsclans_db.setClanLose(this.id, lose);
    }

    public int getOwnRating() {
        return this.rating;
    }

    public void setOwnRating(int rating) {
        this.rating = rating;
        DsClans.dsclans_db.setClanRating(this.id, rating);
    }

    public long getCreatedTime() {
        return this.created;
    }

    public void setMembers(Map<String, Member> members) {
        // Replaces the whole member map in memory only; nothing is written to the database.
        this.members = members;
    }

    public Map<String, Member> getMembers() {
        // Returns the clan's own map, so changes made through it change this clan.
        return this.members;
    }

    public boolean isClanMember(String nickName) {
        return this.members.containsKey(nickName.toLowerCase());
    }

    public static boolean isMemberAnyClan(String nickName) {
        // Scans every cached clan through getClanByNickName.
        if (Clan.getClanByNickName(nickName) != null) {
            return true;
        }
        return false;
    }

    public int getMaxMembers() {
        return this.maxmembers;
    }

    public void setMemberRating(String nickname, int rating) {
        this.members.get(nickname.toLowerCase()).setRating(rating);
        int pl_id = this.members.get(nickname.toLowerCase()).getId();
        DsClans.dsclans_db.setMemberRating(this.id, pl_id, rating);
    }

    public void setMemberFactor(String nickname, int factor) {
        this.members.get(nickname.toLowerCase()).setFactor(factor);
        int pl_id = this.members.get(nickname.toLowerCase()).getId();
        DsClans.dsclans_db.setMemberFactor(this.id, pl_id, factor);
    }

    public static Clan getClan(String clanName) {
        // Normalized with getRawClanName so the lookup matches keys stored by create and setName.
        clanName = Utils.getRawClanName(clanName);
        if (DsClans.dsclans_clans.containsKey(clanName)) {
            return DsClans.dsclans_clans.get(clanName);
        }
        return null;
    }

    public static boolean isClanExist(String clanName) {
        return DsClans.dsclans_clans.containsKey(Utils.getRawClanName(clanName));
    }

    public static Clan getClanByNickName(String nickName) {
        for (Clan clan : DsClans.dsclans_clans.values()) {
            // The first cached clan whose member map holds the lowercased nickname is returned.
            if (clan.getMembers().get(nickName.toLowerCase()) == null) continue;
            return clan;
        }
        return null;
    }

    public void broadcast(String message, String... excludeNickNames) {
        for (String memberNickName : this.members.keySet()) {
            // Offline members are skipped, and excluded names match regardless of case.
            if (!Bukkit.getOfflinePlayer(memberNickName).isOnline()) continue;
            boolean excluded = false;
            for (String excludePlayer : excludeNickNames) {
                if (!memberNickName.equalsIgnoreCase(excludePlayer)) continue;
                excluded = true;
                break;
            }
            if (excluded) continue;
            Player player = Bukkit.getPlayer(memberNickName);
            // Each message is prefixed with the "clan" message text and a space.
            player.sendMessage(DsClans.dsclans_msg.getMessage("clan") + " " + message);
        }
    }

    public int getTopPosition() {
        int i;
        // Copied into a new list so sorting does not touch the shared map.
        List<Clan> clanList = new LinkedList<Clan>(DsClans.dsclans_clans.values());
        Collections.sort(clanList, new Comparator<Clan>(){

            @Override
            public int compare(Clan o1, Clan o2) {
                // Higher rating sorts first; ties fall back to the color-stripped lowercase name
                // in ascending order, so ratings 80 "A", 80 "B", 50 "C" give positions 1, 2, 3.
                int result = o2.getOwnRating() - o1.getOwnRating();
                if (result == 0) {
                    result = ChatColor.stripColor(o1.getName().toLowerCase()).compareTo(ChatColor.stripColor(o2.getName().toLowerCase()));
                }
                return result;
            }
        });
        // Advance to this clan's index in the sorted list
        for (i = 0; i < clanList.size() && !clanList.get(i).equals(this); ++i) {
        }
        // Returns the 1-based position; equals is identity here, and a clan missing from the cache
        // gets the list size plus one.
        return i + 1;
    }

    public static void create(String name, Player player, String description) {
        long currentTime = System.currentTimeMillis();
        String leader = player.getName();
        int pl_id = DsCore.dscore_players.get(leader.toLowerCase()).getId();
        // createClan returns the new clan id; 0 counts as failure, so the player gets the error
        // message and nothing is cached.
        int id = DsClans.dsclans_db.createClan(name, pl_id, description, currentTime);
        if (id == 0) {
            player.sendMessage(DsClans.dsclans_msg.getMessage("commands.create.error").replace("{SENDER}", leader));
            return;
        }
        HashMap<String, Member> members = new HashMap<String, Member>();
        members.put(leader.toLowerCase(), new Member(pl_id, leader, false, 0, 0, currentTime));
        // New clans start with an empty icon, a null world and a zero home (so hasHome is false),
        // a 20-member limit, PvP on, and zero wins, losses and rating.
        Clan clan = new Clan(id, name, "", pl_id, members, null, 0.0, 0.0, 0.0, 0.0f, 0.0f, 20, true, description, currentTime, 0, 0, 0);
        DsClans.dsclans_clans.put(Utils.getRawClanName(name), clan);
    }
    /**
     * Lowercase nickname to a map of clan id to kick time in milliseconds; it is only kept in
     * memory.
     */
    public static HashMap<String, HashMap<Integer, Long>> leaves = new HashMap<String, HashMap<Integer, Long>>();
    /**
     * Clan id to the time of that clan's most recent kick, in milliseconds.
     */
    public static HashMap<Integer, Long> leavesTime = new HashMap<Integer, Long>();
}

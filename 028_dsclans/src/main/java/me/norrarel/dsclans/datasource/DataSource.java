package me.norrarel.dsclans.datasource;

/**
 * Storage backend for clans and members. Implementations persist each change made to in-memory
 * Clan state.
 */
public interface DataSource {
	
	public abstract void load();
	public abstract void close();
	
	/**
	 * Returns the id of the new clan, which the other methods take as clanid.
	 */
	public abstract int createClan(String name, int leader, String leadername, long createtime);
	public abstract void disbandClan(int clanid);
	
	public abstract void setClanName(int clanid,String name);// обновить в таблице clans
	public abstract void setClanDescription(int clanid,String description);// обновить в таблице clans
	public abstract void setClanLeader(int clanid,int member_id);// обновить в таблице clans
	public abstract void addClanMember(int clanid, int member_id, long jointime); // добавить в таблицу clan_members
	public abstract void delClanMember(int clanid, int member_id); // удалить запись в таблице clan_members
	public abstract void setClanModer(int clanid, int member_id, boolean b); // обновить в таблице clan_members
	public abstract void setClanHome(int clanid, String name, double x, double y, double z, float yaw, float pitch);
	public abstract void setClanMaxMembers(int clanid, int maxmembers);// обновить в таблице clans
	public abstract void setClanPvP(int clanid, boolean pvp);// обновить в таблице clans
	public abstract void setClanWin(int clanid, int win);
	public abstract void setClanLose(int clanid, int lose);
	public abstract void setClanRating(int clanid, int rating);
	public abstract void setMemberRating(int clanid, int member_id, int rating);
	public abstract void setMemberFactor(int clanid, int member_id, int percent);
	public abstract void setClanIcon(int clanid, String icon);
	
	/**
	 * Loads clans without blocking the caller; its results are not returned here.
	 */
	public abstract void getClansAsync();
	public abstract void convert();

}

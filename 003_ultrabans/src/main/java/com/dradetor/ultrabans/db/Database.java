/*
 * Storage contract for player bans and IP bans. CacheData implements it by wrapping another
 * Database, so the same calls reach storage either directly or through its in-memory maps.
 */
package com.dradetor.ultrabans.db;

import java.util.HashMap;

public interface Database {
	/**
	 * Bulk loaders that CacheData calls once, in its constructor, to fill its maps.
	 */
	public HashMap<String, CacheIp> getAllIpBans();
	public HashMap<String, CacheAll> getAllBans();

    public boolean addIp(String nick, String ip, String reason, String admin);

    public boolean removeIp(String ip);

    public boolean isIpExist(String ip);

	public String getIp(String nick);

    public String getIpBanReason(String ip);

    public String getIpBanAdmin(String ip);

	public boolean addBan(String victim, String reason, String admin, long tempTime);
    
    public boolean isTempBan(String nick);

    public long getTempBanTime(String nick);

    public boolean isBan(String nick);

    public boolean removeFromBanlist(String player);

	public String getBanReason(String player);

    public String getAdmin(String player);

    public void close();
}

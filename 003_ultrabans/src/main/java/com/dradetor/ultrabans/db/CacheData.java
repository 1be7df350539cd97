/*
 * Wraps another Database and mirrors its ban and IP-ban records in two in-memory maps, loaded once
 * from the wrapped store at construction. Writes go to the wrapped store first and touch the maps
 * only when it reports success, so a failed write leaves the cache unchanged. Detail lookups for
 * reason, admin, IP and temp time are answered from the maps alone. isBan, isIpExist and isTempBan
 * always ask the wrapped store.
 */
package com.dradetor.ultrabans.db;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Database wrapper that keeps ban and IP ban details in memory.
 */
public class CacheData implements Database {

    /**
     * Keyed by nick, not by address, so several nicks can hold entries with the same IP.
     */
    private HashMap<String, CacheIp> cacheIp = new HashMap<>();
    private HashMap<String, CacheAll> cacheAll = new HashMap<>();
	private final Database database;

    /**
     * The field initialisers are replaced here by the maps the wrapped store returns.
     */
    public CacheData(Database db) {
		this.database = db;
        this.cacheIp = database.getAllIpBans();
        this.cacheAll = database.getAllBans();
    }

    @Override
    public boolean addIp(String nick, String ip, String reason, String admin) {
        if (database.addIp(nick, ip, reason, admin)) {
            cacheIp.put(nick, new CacheIp(ip, reason, admin));
            return true;
        }
        return false;
    }

    @Override
    public boolean removeIp(String ip) {
		if (database.removeIp(ip)) {
			// Every cached entry matching the address is dropped through the iterator.
			boolean removed = false;
			for (Iterator<String> it = cacheIp.keySet().iterator(); it.hasNext();) {
				String key = it.next();
				if (cacheIp.get(key).getIp().equalsIgnoreCase(ip)) {
					it.remove();
					removed = true;
				}
			}
			// The result is true only when at least one cached entry matched, even though the
			// wrapped store has already reported success.
			return removed;
        }
        return false;
    }

    @Override
    public boolean isIpExist(String ip) {
        return database.isIpExist(ip);
    }

    @Override
    public String getIp(String nick) {
        // Lookup is exact on the nick key; callers such as the IP unban command lower-case the
        // name first.
        if (cacheIp.containsKey(nick)) {
            return cacheIp.get(nick).getIp();
        }
        return null;
    }

    @Override
    public String getIpBanReason(String ip) {
		// Linear scan; if several nicks share the address, the reason comes from whichever entry
		// the HashMap iterates first.
		for (String key : cacheIp.keySet()) {
			if (cacheIp.get(key).getIp().equalsIgnoreCase(ip)) {
				return cacheIp.get(key).getReason();
            }
        }
        return null;
    }

    @Override
    public String getIpBanAdmin(String ip) {
		for (String key : cacheIp.keySet()) {
			if (cacheIp.get(key).getIp().equalsIgnoreCase(ip)) {
				return cacheIp.get(key).getAdmin();
            }
        }
        return null;
    }

    @Override
    public boolean addBan(String victim, String reason, String admin, long tempTime) {
        if (database.addBan(victim, reason, admin, tempTime)) {
            cacheAll.put(victim, new CacheAll(reason, admin, tempTime));
            return true;
        }
        return false;
    }

    @Override
    public boolean isTempBan(String nick) {
        return database.isTempBan(nick);
    }

    @Override
    public long getTempBanTime(String nick) {
        if (cacheAll.containsKey(nick)) {
            return cacheAll.get(nick).getTempTime();
        }
        // 0 is returned when the nick has no cached entry.
        return 0;
    }

    @Override
    public boolean isBan(String nick) {
        return database.isBan(nick);
    }

    @Override
    public boolean removeFromBanlist(String player) {
        if (database.removeFromBanlist(player)) {
            cacheAll.remove(player);
            return true;
        }
        return false;
    }

    @Override
    public String getBanReason(String player) {
        if (cacheAll.containsKey(player)) {
            return cacheAll.get(player).getReason();
        }
        return null;
    }

    @Override
    public String getAdmin(String player) {
        if (cacheAll.containsKey(player)) {
            return cacheAll.get(player).getAdmin();
        }
        return null;
    }

	@Override
	public void close() {
		this.database.close();
	}

	@Override
	public HashMap<String, CacheIp> getAllIpBans() {
		return new HashMap<>();
	}

	@Override
	public HashMap<String, CacheAll> getAllBans() {
		return new HashMap<>();
	}
}

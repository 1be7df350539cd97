/*
 * Immutable record of one IP ban held by CacheData under a player's nick: the banned address, the
 * reason and the issuing admin.
 */
package com.dradetor.ultrabans.db;

public class CacheIp {

    private final String ip;
    private final String reason;
    private final String admin;

    public CacheIp(String ip, String reason, String admin) {
        this.ip = ip;
        this.reason = reason;
        this.admin = admin;
    }

    public String getIp() {
        return ip;
    }

    public String getReason() {
        return reason;
    }

    public String getAdmin() {
        return admin;
    }
}

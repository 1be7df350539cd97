/*
 * Immutable record of one player ban as held by CacheData: the reason, the issuing admin, and the
 * temp time, which CacheData returns unchanged from getTempBanTime.
 */
package com.dradetor.ultrabans.db;

public class CacheAll {

    private final String reason;
    private final String admin;
    private final long temptime;

    public CacheAll(String reason, String admin, long temptime) {
        this.reason = reason;
        this.admin = admin;
        this.temptime = temptime;
    }

    public String getReason() {
        return reason;
    }

    public String getAdmin() {
        return admin;
    }

    public long getTempTime() {
        return temptime;
    }
}

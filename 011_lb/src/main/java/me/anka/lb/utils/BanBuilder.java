package me.anka.lb.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * One punishment (ban, mute, kick or warn) of a player; bans holds the active ones by player name.
 */
public class BanBuilder {

    public static Map<String, BanBuilder> bans = new HashMap<>();

    private final BanType type;
    private final String name;
    private final String banner;
    private final String reason;
    private final long date;
    private final long expire;
    private final boolean forever;

    public BanBuilder(BanType type, String name, String banner, String reason, long date, long expire, boolean forever) {
        this.type = type;
        this.name = name;
        this.banner = banner;
        this.reason = reason;
        this.date = date;
        this.expire = expire;
        this.forever = forever;
    }

    public BanType getType() {
        return type;
    }

    public String getBanner() {
        return banner;
    }

    public String getReason() {
        return reason;
    }

    public long getExpire() {
        return expire;
    }

    public boolean isForever() {
        return forever;
    }

    /**
     * Time left until expire, e.g. "1 ч. 4 мин. 59 сек.".
     */
    public String getLeft() {
        long left = Math.max(0, (expire - System.currentTimeMillis()) / 1000);
        long hours = left / 3600;
        long minutes = left % 3600 / 60;
        return (hours > 0 ? hours + " ч. " : "") + (hours > 0 || minutes > 0 ? minutes + " мин. " : "") + left % 60 + " сек.";
    }
}

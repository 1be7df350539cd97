/*
 * Token with an id and a value whose lifetime starts at construction. Its expiry is the current
 * time plus a number of seconds read from the plugin config.
 */
package app.session;

import app.plugin.ServerPlugin;
import app.bridge.ApiBridge;
import app.loader.StringLookup;

public class ExpiringToken {
    private Integer id;
    private String value;
    private String token;
    private long expiresAt;

    public ExpiringToken(Integer id, String value, String token) {
        this.id = id;
        this.value = value;
        this.token = token;
        // A configured 300 gives an expiry 300000 ms ahead. The config is read once, so later
        // changes leave existing tokens alone.
        this.expiresAt = ApiBridge.nowMillis() + ApiBridge.getConfigInt(ServerPlugin.getInstance().getConfig(), StringLookup.getExpiryKey()) * 1000L;
    }
    public int getRemainingSeconds() { return (int)(expiresAt - ApiBridge.nowMillis()) / 1000; }
    public boolean isValid() {
        if (expiresAt > ApiBridge.nowMillis()) { return true; } else return false;
    }
    public Integer getId() { return id; }
    public String getValue() { return value; }
    public String getToken() { return token; }
}

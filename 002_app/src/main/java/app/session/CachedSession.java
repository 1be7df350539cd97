/*
 * Mutable record of one cached session. It holds the key, name, owner, token, expiry and creation
 * times, lock and enable flags, and a role level. SessionManager keeps these in a map by key and
 * counts them per owner.
 */
package app.session;

public class CachedSession {

    /**
     * Used by SessionManager as the key of its case-insensitive session map.
     */
    private String key;
    private String name;
    private String owner;
    private String token;
    /**
     * Filled from long database columns in SessionManager.loadSession; their unit comes from the
     * stored data.
     */
    private long expiresAt;
    private long createdAt;
    private boolean locked;
    /**
     * Sessions built by loadSession always start with enabled false and roleLevel 0, whatever the
     * database holds.
     */
    private boolean enabled;
    private int roleLevel;

    public String getKey() { return key; }
    
    public String getName() { return name; }
    
    public String getOwner() { return owner; }
    
    public String getToken() { return token; }
    
    public long getExpiresAt() { return expiresAt; }
    
    public long getCreatedAt() { return createdAt; }
    
    public boolean isLocked() { return locked; }
    
    public boolean isEnabled() { return enabled; }
    
    public int getRoleLevel() { return roleLevel; }

    
    public void setKey(String key) { this.key = key; }
    
    public void setName(String name) { this.name = name; }
    
    public void setOwner(String owner) { this.owner = owner; }
    
    public void setToken(String token) { this.token = token; }
    
    public void setExpiresAt(long expiresAt) { this.expiresAt = expiresAt; }
    
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    
    public void setLocked(boolean locked) { this.locked = locked; }
    
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }

    /**
     * Takes every field in declaration order and checks none of them, so nulls are stored as
     * given.
     */
    public CachedSession(String key, String name, String owner, String token, long expiresAt, long createdAt,
                         boolean locked, boolean enabled, int roleLevel) {
        this.key = key;
        this.name = name;
        this.owner = owner;
        this.token = token;
        this.expiresAt = expiresAt;
        this.createdAt = createdAt;
        this.locked = locked;
        this.enabled = enabled;
        this.roleLevel = roleLevel;
    }

}

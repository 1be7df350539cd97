/*
 * Mutable holder for a live session: id, name, last-seen time, active, verified and remembered
 * flags, a SessionState and an address. SessionManager keeps these in a set and looks them up by
 * name or by id.
 */
package app.session;

/**
 * Neither equals nor hashCode is overridden, so sets holding these objects tell them apart by
 * identity. Two objects with equal fields are still distinct entries.
 */
public class SessionDetails {

    /**
     * Boxed, so it may be null; findById compares it with equalsBoxedInt.
     */
    private Integer id;
    private String name;
    private long lastSeen;
    private boolean active;
    private boolean verified;
    private boolean remembered;
    private SessionState authenticator;
    private String address;

    public Integer getId() { return id; }
   
    public String getName() { return name; }
    
    public long getLastSeen() { return lastSeen; }
    
    public boolean isActive() { return active; }
    
    public boolean isVerified() { return verified; }
    
    public boolean isRemembered() { return remembered; }
    
    public SessionState getAuthenticator() { return authenticator; }
    
    public String getAddress() { return address; }

    /**
     * Setters change the object in place. Since set membership goes by identity, changing fields
     * never moves an entry within a set.
     */
    public void setId(Integer id) { this.id = id; }
    
    public void setName(String name) { this.name = name; }
    
    public void setLastSeen(long lastSeen) { this.lastSeen = lastSeen; }
    
    public void setActive(boolean active) { this.active = active; }
    
    public void setVerified(boolean verified) { this.verified = verified; }
    
    public void setRemembered(boolean remembered) { this.remembered = remembered; }
    
    public void setAuthenticator(SessionState authenticator) { this.authenticator = authenticator; }
    
    public void setAddress(String address) { this.address = address; }

    /**
     * No argument is checked, so nulls for the id, name, state or address are stored as given.
     */
    public SessionDetails(Integer id, String name, long lastSeen, boolean active, boolean verified,
                          boolean remembered, SessionState authenticator, String address) {
        this.id = id;
        this.name = name;
        this.lastSeen = lastSeen;
        this.active = active;
        this.verified = verified;
        this.remembered = remembered;
        this.authenticator = authenticator;
        this.address = address;
    }

}

package ru.telberix.abilities;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Holds the database connection settings read once, at construction, from the "database" section
 * of the plugin configuration.
 */
public class RedAbilitiesConfig {

    private final String address, port, database, user, password;
    
    /**
     * Each value is read with getString, so a missing key leaves that field null.
     */
    public RedAbilitiesConfig(ConfigurationSection c) {
        this.address = c.getString("database.address");
        this.port = c.getString("database.port");
        this.database = c.getString("database.database");
        this.user = c.getString("database.user");
        this.password = c.getString("database.password");
    }
    
    public String getAddress() {
        return address;
    }
    
    public String getPort() {
        return port;
    }
    
    public String getDatabase() {
        return database;
    }
    
    public String getUser() {
        return user;
    }
    
    public String getPassword() {
        return password;
    }
    
    
}

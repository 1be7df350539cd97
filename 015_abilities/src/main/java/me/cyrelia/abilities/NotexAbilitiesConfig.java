/*
 * Reads five database settings from keys under "database." in the given section once, at
 * construction, and hands them out through getters. A key that is absent with no default reads as
 * null.
 */
package me.cyrelia.abilities;

import org.bukkit.configuration.ConfigurationSection;

public class NotexAbilitiesConfig {

	private final String address, port, database, user, password;
	
	/**
	 * The section passed in is read right away, so later edits to it are not seen by this object.
	 */
	public NotexAbilitiesConfig(ConfigurationSection config) {
		this.address = config.getString("database.address");
		this.port = config.getString("database.port");
		this.database = config.getString("database.database");
		this.user = config.getString("database.user");
		this.password = config.getString("database.password");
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

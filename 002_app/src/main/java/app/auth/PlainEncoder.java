/*
 * Keeps the password as given, so the stored text is the raw password and matching is a direct
 * equality test.
 */
package app.auth;

import app.bridge.ApiBridge;

public class PlainEncoder implements PasswordEncoder {
    
    @Override
    public String encode(String rawPassword) { return rawPassword; }
    
    @Override
    public boolean matches(String rawPassword, String stored) { return ApiBridge.equalsObject(rawPassword, stored); }
    
}

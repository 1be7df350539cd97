/*
 * Contract for turning a password into stored text and checking a password against that text.
 */
package app.auth;

public interface PasswordEncoder {

    String encode(String rawPassword);

    boolean matches(String rawPassword, String storedHash);

}

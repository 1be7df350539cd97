/*
 * Hashes a password with a hasher from ApiBridge, reading it in the charset from
 * ValueProviderHolder, and returns the result as hex text.
 */
package app.auth;

import app.bridge.ApiBridge;
import app.proxy.ValueProviderHolder;

public class CipherEncoder implements PasswordEncoder {
   
    @Override
    public String encode(String rawPassword) { return hash(rawPassword); }
    
    @Override
    public boolean matches(String rawPassword, String storedHash) {
        // Matching re-encodes the raw password and compares the result with the stored text.
        return ApiBridge.equalsObject(storedHash, encode(rawPassword));
    }
    private String hash(String value) {
        return ApiBridge.hashToHex(ApiBridge.hashResult(ApiBridge.putStringHash(ApiBridge.newHasher(ApiBridge.newHashFunction()), value,
                ValueProviderHolder.getCharset())));
    }
    
}

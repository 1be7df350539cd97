/*
 * Encodes a password by digesting it twice and putting the StringLookup prefix in front. Matching
 * re-encodes the password and compares the whole string.
 */
package app.auth;

import app.bridge.ApiBridge;
import app.loader.StringLookup;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashEncoder implements PasswordEncoder {
   
    // prefix followed by the twice-digested password
    @Override
    public String encode(String rawPassword) { return ApiBridge.toText(ApiBridge.appendText(new StringBuilder(StringLookup.getPrefix()), hash(hash(rawPassword)))); }
    
    @Override
    public boolean matches(String rawPassword, String stored) {
        return ApiBridge.equalsObject(stored, encode(rawPassword));
    }
    private String hash(String value) {
        try {
            MessageDigest digest = ApiBridge.getMessageDigest(StringLookup.getAlgorithm());
            // Reset clears any input already fed to the digest before this value is added.
            ApiBridge.resetDigest(digest);
            ApiBridge.updateDigest(digest, ApiBridge.getBytesUtf8(value));
            byte[] bytes = ApiBridge.digestBytes(digest);
            // The pattern gets a width of twice the digest length, e.g. 64 for a 32-byte digest.
            // BigInteger(1, bytes) reads the bytes as a positive number, so a set high bit never
            // yields a minus sign.
            return ApiBridge.formatText(ApiBridge.toText(ApiBridge.appendText(ApiBridge
                    .appendInt(new StringBuilder(StringLookup.getFormatPrefix()), bytes.length << 1),
                    StringLookup.getFormatSuffix())),
                    new Object[]{new BigInteger(1, bytes)});
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name surfaces as an unchecked exception that wraps the cause.
            throw new IllegalArgumentException(e);
        }
    }
    
}

/*
 * Encodes a password with a fresh 16-character random salt. The stored text is the prefix, the
 * salt, the separator, then a digest of the hashed password joined with the salt. Matching splits
 * the stored text on the delimiter and recomputes that digest with the salt it finds. The digest
 * helper works like the one in HashEncoder.
 */
package app.auth;

import app.bridge.ApiBridge;
import app.loader.StringLookup;
import app.net.CodeUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SaltedEncoder implements PasswordEncoder {
    
    @Override
    public String encode(String rawPassword) {
        // Each call draws a new salt, so encoding the same password twice gives different text.
        // Check passwords only through matches, never by comparing encodings.
        String salt = CodeUtil.randomString(16);
        return ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.getPrefix()), salt), StringLookup.getSeparator()),
                hash(ApiBridge.toText(ApiBridge.appendText(new StringBuilder(ApiBridge.toStringOrNull(hash(rawPassword))), salt)))));
    }
    
    // the stored value splits into four parts: the salt sits at index 2, the hash at index 3
    @Override
    public boolean matches(String rawPassword, String stored) {
        String[] parts = ApiBridge.splitText(stored, StringLookup.getDelimiter());
        // Stored text that does not split into exactly four parts counts as a mismatch instead of
        // throwing.
        if (parts.length != 4) return false;
        return ApiBridge.equalsObject(parts[3],
                hash(ApiBridge.toText(ApiBridge.appendText(new StringBuilder(ApiBridge.toStringOrNull(hash(rawPassword))), parts[2]))));
    }
    private String hash(String value) {
        try {
            MessageDigest digest = ApiBridge.getMessageDigest(StringLookup.getAlgorithm());
            ApiBridge.resetDigest(digest);
            ApiBridge.updateDigest(digest, ApiBridge.getBytesUtf8(value));
            byte[] bytes = ApiBridge.digestBytes(digest);
            return ApiBridge.formatText(ApiBridge.toText(ApiBridge.appendText(ApiBridge
                    .appendInt(new StringBuilder(StringLookup.getFormatPrefix()), bytes.length << 1), StringLookup.getFormatSuffix())),
                    new Object[]{new BigInteger(1, bytes)});
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
    
}

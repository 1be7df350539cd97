/*
 * Static, concurrent map from id to ExpiringToken. Nothing here checks expiry, so callers test
 * isValid themselves.
 */
package app.session;

import app.bridge.ApiBridge;
import app.loader.StringLookup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TokenRegistry {
    private static final Map<Integer, ExpiringToken> tokens = new ConcurrentHashMap<>();

    public static ExpiringToken get(Integer id) { return ApiBridge.getMapEntry(tokens, id); }
    public static void remove(Integer id) { ApiBridge.getMapValue(tokens, id); }
    public static void put(Integer id, ExpiringToken token) { ApiBridge.putMapValue(tokens, id, token); }

    /**
     * Throws, so the class cannot be instantiated even through reflection.
     */
    private TokenRegistry() { throw new UnsupportedOperationException(StringLookup.getUtilityErrorMessage()); }
}

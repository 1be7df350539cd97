/*
 * Static registry holding sessions in three stores. The first is a case-insensitive map of
 * CachedSession by key, the second a concurrent set of SessionDetails searched by name or id, and
 * the third a short-lived cache of sessions taken out of the map. loadSession fills the map from
 * that cache or else from a database query. expireSession moves an entry from the map into the
 * cache.
 */
package app.session;

import app.plugin.ServerPlugin;
import app.bridge.ApiBridge;
import app.loader.StringLookup;
import app.proxy.ValueProviderHolder;

import com.google.common.cache.Cache;

import io.netty.util.internal.ConcurrentSet;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.util.CaseInsensitiveMap;

public final class SessionManager {
   
    /**
     * Keys that differ only in letter case reach the same entry.
     */
    private static final Map<String, CachedSession> sessionsByKey = new CaseInsensitiveMap<>();
    /**
     * Membership is by object identity; lookups scan the whole set.
     */
    private static final Set<SessionDetails> sessions = new ConcurrentSet<>();
    /**
     * Built with initial capacity 4, at most 1000 entries, and entries that expire 1 unit after
     * being written, in the unit from ValueProviderHolder.
     */
    private static Cache<String, CachedSession> expiredSessions = ApiBridge.buildCache(ApiBridge.setMaximumSize(
            ApiBridge.setExpireAfterWrite(ApiBridge.setInitialCapacity(ApiBridge.newCacheBuilder(), 4), 1L, ValueProviderHolder.getMillisUnit()), 1000));

    public static final Map<Integer, SessionDetails> sessionsById = new ConcurrentHashMap<>();
    
    public static CachedSession findCached(String key) { return ApiBridge.getMapEntry(sessionsByKey, key); }
    
    public static void cache(CachedSession session) { ApiBridge.putMapValue(sessionsByKey, session.getKey(), session); }
    
    public static void uncache(String key) { ApiBridge.getMapValue(sessionsByKey, key); }
   
    // restores from the expired-session cache first, otherwise queries the database
    public static void loadSession(String key) {
        // A cache hit skips both the log line and the query.
        CachedSession session = ApiBridge.getCachedValue(expiredSessions, key);
        if (session == null) {
            ApiBridge.printLine(ValueProviderHolder.getPrintStream(), ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.getLogPrefix()), key), StringLookup.getLogSuffix())));
            // The key is bound to the single "?" placeholder. The mapper reads only the first row,
            // or returns null when no row exists. It takes the lock flag from its column and sets
            // enabled to false and roleLevel to 0.
            session = ServerPlugin.getInstance().getCommandBuilder()
                    .query(ApiBridge.toText(ApiBridge.appendText(ApiBridge.appendText(new StringBuilder(StringLookup.getQueryPrefix()), "?"), StringLookup.getQuerySuffix())), row -> { if (ApiBridge.nextRow(row)) {
                        return new CachedSession(ApiBridge.getRowString(row, StringLookup.getKeyColumn()), ApiBridge.getRowString(row, StringLookup.getNameColumn()), ApiBridge.getRowString(row, StringLookup.getOwnerColumn()), ApiBridge.getRowString(row, StringLookup.getTokenColumn()), ApiBridge.getRowLong(row, StringLookup.getExpiresColumn()), ApiBridge.getRowLong(row, StringLookup.getCreatedColumn()), ApiBridge.getRowBoolean(row, StringLookup.getLockedColumn()), false,
                                0); } else return null; }, key);

        }
        // When no row is found the map is left unchanged. A session is stored under its own key
        // column, which may differ in case from the argument.
        if (session != null) ApiBridge.putMapValue(sessionsByKey, session.getKey(), session);
    }
    
    // moves the session into the expiring cache so loadSession can restore it without a query
    public static void expireSession(String cookie) {
        // An unknown cookie returns early, so no null value is put into the cache.
        if (!ApiBridge.containsKeyOf(sessionsByKey, cookie)) return;
        ApiBridge.putCachedValue(expiredSessions, cookie, ApiBridge.getMapEntry(sessionsByKey, cookie));
        ApiBridge.getMapValue(sessionsByKey, cookie);
    }

    /**
     * Linear scan that returns the first name match, or null. Set order is unspecified, so with
     * duplicate names the result is not fixed.
     */
    public static SessionDetails findByName(String username) {
        Iterator iterator = ApiBridge.iteratorOf(sessions);
        while (ApiBridge.hasNextElement(iterator)) {
            SessionDetails session = (SessionDetails) ApiBridge.nextElement(iterator);
            if (ApiBridge.equalsText(session.getName(), username)) { return session; }
        }
        return null;
    }

    /**
     * Unlike findByName, this gathers every session with the name into a list, which is empty when
     * none match.
     */
    public static List<SessionDetails> listByName(String username) {
        return ApiBridge.collectStream(ApiBridge.filterStream(ApiBridge.streamOf(sessions), session -> ApiBridge.equalsText(session.getName(), username)), ApiBridge.toListCollector());
    }

    public static SessionDetails findById(Integer sessionId) {
        Iterator iterator = ApiBridge.iteratorOf(sessions);
        while (ApiBridge.hasNextElement(iterator)) {
            SessionDetails userSession = (SessionDetails) ApiBridge.nextElement(iterator);
            if (ApiBridge.equalsBoxedInt(userSession.getId(), sessionId)) { return userSession; }
        }
        return null;
    }

    public static void addSession(SessionDetails session) {
        ApiBridge.setContains(sessions, session);
    }

    /**
     * Removes only the one session that findByName returns; other sessions with the same name
     * stay.
     */
    public static void removeByName(String name) {
        SessionDetails session = findByName(name);
        if (session != null) ApiBridge.removeFromSet(sessions, session);
    }

    public static void removeById(Integer sessionId) {
        SessionDetails userSession = findById(sessionId);
        if (userSession != null) ApiBridge.removeFromSet(sessions, userSession);
    }

    /**
     * Walks every cached session and counts those whose owner equals username; returns 0 when
     * there are none.
     */
    public static int countByOwner(String username) {
        int count = 0;
        Iterator iterator = ApiBridge.iteratorOfCollection(ApiBridge.getMapValues(sessionsByKey));
        while (ApiBridge.hasNextElement(iterator)) {
            CachedSession session = (CachedSession) ApiBridge.nextElement(iterator);
            if (!ApiBridge.equalsObject(session.getOwner(), username)) continue;
            count++;
        }
        return count;
    }

    /**
     * Throws, so the class cannot be instantiated even through reflection.
     */
    private SessionManager() { throw new UnsupportedOperationException(StringLookup.getUtilityErrorMessage()); }

}

package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.auth.CipherEncoder;
import app.auth.PlainEncoder;
import app.cache.Cooldown;
import app.library.db.core.ThreadFactoryBuilder;
import app.session.CachedSession;
import app.session.SessionManager;
import java.util.concurrent.ThreadFactory;
import org.junit.jupiter.api.Test;

/** The jobs that need none of the hidden strings (every other one stops at the missing string table). */
class RulesTest {

    @Test
    void encodersRoundTrip() {
        CipherEncoder cipher = new CipherEncoder();
        String stored = cipher.encode("1234");
        assertNotEquals("1234", stored);
        assertEquals(stored, cipher.encode("1234"));
        assertTrue(cipher.matches("1234", stored));
        assertFalse(cipher.matches("1235", stored));
        PlainEncoder plain = new PlainEncoder();
        assertTrue(plain.matches("1234", plain.encode("1234")));
        assertFalse(plain.matches("1234", "12345"));
    }

    @Test
    void cooldownRunsPerNameAndKind() {
        Cooldown.setCooldown("Steve", 2, "invite");
        assertTrue(Cooldown.isOnCooldown("steve", "invite"));
        assertEquals(2, Cooldown.getRemainingCooldown("Steve", "invite"));
        assertFalse(Cooldown.isOnCooldown("Steve", "auth"));
        assertFalse(Cooldown.isOnCooldown("Alex", "invite"));
        Cooldown.setCooldown("Steve", 0, "invite");
        assertFalse(Cooldown.isOnCooldown("Steve", "invite"));
        assertEquals(0, Cooldown.getRemainingCooldown("Steve", "invite"));
    }

    @Test
    void expiredSessionComesBackWithoutQuery() {
        CachedSession session = new CachedSession("Steve", "hash", "Steve", "10.0.0.5", 0, 0, false, false, 0);
        SessionManager.cache(session);
        assertSame(session, SessionManager.findCached("STEVE"));
        SessionManager.expireSession("Steve");
        assertNull(SessionManager.findCached("Steve"));
        SessionManager.expireSession("Steve");
        SessionManager.loadSession("Steve");
        assertSame(session, SessionManager.findCached("steve"));
        SessionManager.uncache("Steve");
        assertNull(SessionManager.findCached("Steve"));
    }

    @Test
    void threadFactoryNamesAndMarksThreads() {
        ThreadFactory factory = new ThreadFactoryBuilder().setNameFormat("sql-%d").setDaemon(true).build();
        Thread first = factory.newThread(() -> { });
        Thread second = factory.newThread(() -> { });
        assertEquals("sql-0", first.getName());
        assertEquals("sql-1", second.getName());
        assertTrue(second.isDaemon());
    }
}

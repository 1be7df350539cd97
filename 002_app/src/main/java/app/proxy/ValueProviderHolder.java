package app.proxy;

import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.apache.commons.text.CharacterPredicate;
import org.apache.commons.text.CharacterPredicates;

/** Fixed values the plug-in reads. */
public final class ValueProviderHolder {

    private ValueProviderHolder() {
    }

    public static Charset getCharset() { return StandardCharsets.UTF_8; }

    public static CharacterPredicate getLetterPredicates() { return CharacterPredicates.LETTERS; }

    public static CharacterPredicate getDigitPredicates() { return CharacterPredicates.DIGITS; }

    /** The unit of the expired-session cache's lifetime (one of it): a minute, so a player who comes back soon skips the query. */
    public static TimeUnit getMillisUnit() { return TimeUnit.MINUTES; }

    public static PrintStream getPrintStream() { return System.out; }

    public static Locale getLocale() { return Locale.ROOT; }

    public static Level getLogLevel() { return Level.SEVERE; }

    public static ClassLoader getSystemClassLoader() { return ClassLoader.getSystemClassLoader(); }
}

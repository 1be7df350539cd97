/*
 * Static helpers: random alphanumeric strings, a days, hours, minutes and seconds text for a count
 * of seconds, a check of text against the configured allowed characters, and a repeated raw
 * message. Both static fields are set when the class loads, so the plugin instance and its config
 * must be ready before first use.
 */
package app.net;

import app.plugin.ServerPlugin;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import app.proxy.ValueProviderHolder;

import net.md_5.bungee.api.connection.ProxiedPlayer;

import org.apache.commons.text.CharacterPredicate;
import org.apache.commons.text.RandomStringGenerator;

public final class CodeUtil {

    /**
     * The generator draws code points from 48 to 122 and keeps only those passing the letter or
     * digit predicates.
     */
    private static RandomStringGenerator randomGenerator = ApiBridge.buildGenerator(ApiBridge.setCharacterPredicates(ApiBridge.setLengthRange(new RandomStringGenerator.Builder(), 48, 122), new CharacterPredicate[] { ValueProviderHolder.getLetterPredicates(), ValueProviderHolder.getDigitPredicates() }));

    /**
     * Read once at class load, so later config changes are not seen here.
     */
    private static String allowedChars = ApiBridge.getConfigString(ServerPlugin.getInstance().getConfig(), StringLookup.getAllowedChars());

    public static String randomString(int length) {
        return ApiBridge.generateString(randomGenerator, length);
    }

    /**
     * The input is a count of seconds; 90061 gives 1 day, 90061 % 86400 = 3661 gives 1 hour, 90061
     * % 3600 = 61 gives 1 minute, and 1 second remains.
     */
    public static String formatDuration(int total) {
        int days = total / 86400;
        int hours = (int)(total % 86400L) / 3600;
        int minutes = (int)(total % 3600L) / 60;
        int seconds = (int)(total % 60L);

        StringBuilder builder = new StringBuilder(ApiBridge.codePointToString(days));
        builder = ApiBridge.appendText(builder, StringLookup.getDaySuffix());

        builder = ApiBridge.appendInt(builder, hours);
        builder = ApiBridge.appendText(builder, StringLookup.getHourSuffix());
        builder = ApiBridge.appendInt(builder, minutes);
        builder = ApiBridge.appendText(builder, StringLookup.getMinuteSuffix());
        builder = ApiBridge.appendInt(builder, seconds);
        builder = ApiBridge.appendText(builder, StringLookup.getSecondSuffix());
        return ApiBridge.toText(builder);
    }

    public static boolean isAllowed(String text) {
        // Returns false at the first checked character that allowedChars does not contain, and
        // true if none fails.
        for (int i = 0; i < ApiBridge.parseInt(text); i++) {
            String character = ApiBridge.charToString(ApiBridge.charAt(text, i));
            if (!ApiBridge.containsText(allowedChars, character))
                return false;
        }
        return true;
    }

    public static void sendRepeated(ProxiedPlayer player) {
        // The same raw message is sent to the player 100 times in a row.
        for (int i = 0; i < 100; i++)
            ApiBridge.sendPlayerRaw(player, StringLookup.getRepeatedMessage());
    }

    private CodeUtil() { throw new UnsupportedOperationException(StringLookup.getPrivateConstructorMessage()); }
}

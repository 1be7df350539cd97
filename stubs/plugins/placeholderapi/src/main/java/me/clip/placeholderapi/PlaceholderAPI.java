// Stand-in for the PlaceholderAPI plug-in's API (the real plug-in cannot be had here).
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

/** Keeps the hooks by identifier and fills %identifier_params% in a text through them. */
public class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
    private static final Map<String, PlaceholderHook> hooks = new ConcurrentHashMap<>();

    private PlaceholderAPI() {
    }

    /** False when the identifier is already taken. */
    public static boolean registerPlaceholderHook(String identifier, PlaceholderHook placeholderHook) {
        if (identifier == null || placeholderHook == null) {
            return false;
        }
        return hooks.putIfAbsent(identifier.toLowerCase(), placeholderHook) == null;
    }

    /** Placeholders whose identifier has no hook, or whose hook answers null, stay as they are. */
    public static String setPlaceholders(Player player, String text) {
        if (text == null || text.indexOf('%') < 0) {
            return text;
        }
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            PlaceholderHook hook = hooks.get(matcher.group(1).toLowerCase());
            String value = hook == null ? null : hook.onRequest(player, matcher.group(2));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    static void unregisterAll() {
        hooks.clear();
    }
}

package ru.cynono.effect.utils;

import java.nio.charset.StandardCharsets;

/**
 * Hides a text in a lore line the client shows as empty: the text's UTF-8 bytes as hex digits,
 * each behind a colour sign, between two markers.
 */
public class HiddenStringUtils {
    private static final String START = "§r§k§r";
    private static final String END = "§r§k§r§r";

    public static String encodeString(String text) {
        StringBuilder hidden = new StringBuilder(START);
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            String hex = String.format("%02x", b & 0xff);
            hidden.append('§').append(hex.charAt(0)).append('§').append(hex.charAt(1));
        }
        return hidden.append(END).toString();
    }

    /**
     * The text hidden in the line, or null when the line holds none.
     */
    public static String extractHiddenString(String line) {
        int start = line.indexOf(START);
        int end = line.lastIndexOf(END);
        if (start < 0 || end < start + START.length()) return null;
        String hex = line.substring(start + START.length(), end).replace("§", "");
        if (hex.length() % 2 != 0 || !hex.matches("[0-9a-f]*")) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

/*
 * Blocks flight in configured worlds. Each time a player toggles flight, every world name in a
 * configured list is checked. If the player is starting to fly in that loaded world, they get a
 * configured message and the toggle is cancelled. A configured flag decides whether their
 * permission to fly is also removed. The three configuration keys are decoded once at class load,
 * after the integer indices they depend on.
 */
package ru.galvivex.banfly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;

import ru.galvivex.utils.Config;
import ru.galvivex.utils.Utils;

public class BanFlyListener implements Listener {

    @EventHandler
    public void onFly(PlayerToggleFlightEvent e) {
        // Walks the whole list without breaking, so a world listed twice sends the message twice.
        // A name whose world is not loaded gets null from getWorld and is skipped.
        Iterator<String> iter = Config.getConfig().getStringList(configKeys[intConstants[0]]).iterator();
        while (isNonZero(iter.hasNext() ? 1 : 0)) {
            String worldName = iter.next();
            World world = Bukkit.getWorld(worldName);
            // isFlying is true only when the toggle turns flight on, so landing is never blocked.
            // Worlds are compared by reference.
            if (isNotNull(world) && isNonZero(e.isFlying() ? 1 : 0) && isSameObject(e.getPlayer().getWorld(), world)) {
                Utils.chat(e.getPlayer(), Config.getConfig().getString(configKeys[intConstants[1]]));
                if (isNonZero(Config.getConfig().getBoolean(configKeys[intConstants[2]]) ? 1 : 0))
                    e.getPlayer().setAllowFlight(intConstants[0] != 0);
                // intConstants[1] is 1, so a matching toggle is always cancelled.
                e.setCancelled(intConstants[1] != 0);
            }
        }
    }


    private static int[] intConstants;
    private static String[] configKeys;

    private static boolean isNonZero(int i) {
        return i != 0;

    }

    private static boolean isSameObject(Object o, Object o1) {
        return o == o1;

    }

    static {
        initIntConstants();
        initStringConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        // Both bracketed sides reduce to 0x32, and 0x32 & ~0x32 = 0.
        intConstants[0] = (0xe0 ^ 0x85 ^ (0x78 ^ 0x2f)) & (0xd6 ^ 0x9e ^ (0x3c ^ 0x46) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0xac ^ 0xa4;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = intConstants[0];
        for (char c : encoded.toCharArray()) {
            out.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
        }
        return String.valueOf(out);
    }

    private static String decryptDes(String ciphertextB64, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            // The digest is cut or zero-padded to intConstants[4] = 8 bytes, the DES key size.
            // Mode 2 below is Cipher.DECRYPT_MODE.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);
            byte[] ciphertext = Base64.getDecoder().decode(ciphertextB64.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(ciphertext);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        // Three slots, read by onFly as a world-name list (0), a message (1) and a revoke-flight
        // flag (2).
        configKeys = new String[intConstants[3]];
        configKeys[intConstants[0]] = decryptDes("", "");
        configKeys[intConstants[1]] = decryptDes("", "");
        configKeys[intConstants[2]] = xorDecode("", "");
    }
}

/*
 * Bukkit plugin entry point that, on enable, publishes itself as the shared instance, initialises
 * configuration, binds five commands to their executors, registers six event listeners and loads
 * joiner data. Command and plugin names are not literals. A static initialiser first fills a table
 * of small integers. It then uses those integers as indices while decoding each name with one of
 * three decoders: a keyed cipher, DES, or Base64 plus XOR.
 */
package ru.galvivex;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginBase;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.galvivex.banfly.BanFlyListener;
import ru.galvivex.commands.Check;
import ru.galvivex.commands.Free;
import ru.galvivex.grant.GrantCommand;
import ru.galvivex.hopper.HopperListener;
import ru.galvivex.joiner.JoinerCommand;
import ru.galvivex.joiner.JoinerListener;
import ru.galvivex.joiner.JoinerManager;
import ru.galvivex.piston.PistonListener;
import ru.galvivex.points.PointsCommand;
import ru.galvivex.points.PointsListener;
import ru.galvivex.regions.RegionsListener;
import ru.galvivex.utils.Config;

public class Main extends JavaPlugin {

    /**
     * Set in onEnable and never cleared, so it is null until the server enables the plugin.
     */
    public static Main instance;

    public static Main getInstance() {
        return instance;
    }

    public void onEnable() {
        // Assigned first, so getInstance already returns this plugin while the calls below run.
        instance = this;
        Config.init();

        // Command names come from decodedStrings slots 0 to 4, since intConstants[0..4] evaluate
        // to 0, 1, 2, 3 and 4.
        getCommand(decodedStrings[intConstants[0]]).setExecutor(new Check());
        getCommand(decodedStrings[intConstants[1]]).setExecutor(new Free());
        getCommand(decodedStrings[intConstants[2]]).setExecutor(new JoinerCommand());
        getCommand(decodedStrings[intConstants[3]]).setExecutor(new GrantCommand());
        getCommand(decodedStrings[intConstants[4]]).setExecutor(new PointsCommand());

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new JoinerListener(), this);
        pm.registerEvents(new PointsListener(), this);
        pm.registerEvents(new PistonListener(), this);
        pm.registerEvents(new RegionsListener(), this);
        pm.registerEvents(new BanFlyListener(), this);
        pm.registerEvents(new HopperListener(), this);

        // A fresh JoinerManager is created here only to load stored data, and no reference to it
        // is kept after onEnable returns.
        JoinerManager joinerManager = new JoinerManager();
        joinerManager.loadData();

        Bukkit.getConsoleSender().sendMessage(new StringBuffer().append("").append(((PluginBase) JavaPlugin.getProvidingPlugin(this.getClass())).getName()).append("").toString());
        Bukkit.getConsoleSender().sendMessage(new StringBuffer().append("").append(((PluginBase) JavaPlugin.getProvidingPlugin(this.getClass())).getName()).append("").toString());
    }

    public void onDisable() {
    }

    /**
     * Looks the plugin up by the name in decodedStrings[5]. It returns null when no plugin by that
     * name is loaded; otherwise it casts the plugin to WorldGuardPlugin.
     */
    public static WorldGuardPlugin getWG() {
        Plugin worldguard = Bukkit.getPluginManager().getPlugin(decodedStrings[intConstants[5]]);

        if (isNull(worldguard)) return null;

        return (WorldGuardPlugin) worldguard;
    }

    private static int[] intConstants;
    // Command names and plugin names, decoded once at class load
    private static String[] decodedStrings;

    private static boolean isNull(Object obj) {
        return obj == null;

    }

    static {
        // Order matters: initStringConstants sizes its array and picks every slot through
        // intConstants, so the integers must exist first.
        initIntConstants();
        initStringConstants();
    }

    /**
     * Each entry is computed at run time. For example, [0] is 0x56 & ~(0xd0 ^ 0x86) = 0x56 & ~0x56
     * = 0. [6] is 131 ^ 133 = 6, the string table size. [7] is 207 ^ 199 = 8, the DES key length
     * in bytes.
     */
    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = (0 ^ 0x56) & ~(0xd0 ^ 0x86);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0xa3 ^ 0xa7;
        intConstants[5] = 0x64 ^ 0x61;
        intConstants[6] = 15 + 94 - 104 + 126 ^ 13 + 63 - 52 + 109;
        intConstants[7] = 159 + 4 - 0 + 44 ^ 5 + 118 - -58 + 18;
    }

    /**
     * Hashes the key and uses the digest as the secret key, then Base64-decodes the input and
     * decrypts it. Mode intConstants[2] = 2 is Cipher.DECRYPT_MODE. Any failure prints the stack
     * trace and returns null instead of throwing.
     */
    private static String decryptWithKey(String ciphertextB64, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
            byte[] ciphertext = Base64.getDecoder().decode(ciphertextB64.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(ciphertext);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    private static String decryptDes(String ciphertextB64, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            // DES takes an 8-byte key, so Arrays.copyOf cuts or zero-pads the digest to
            // intConstants[7] = 8 bytes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, intConstants[7]), "DES");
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

    /**
     * Base64-decodes to UTF-8 text, then XORs each character with the key character at its
     * position modulo the key length. With a 3-character key, characters 0, 1, 2 and 3 use key
     * characters 0, 1, 2 and 0.
     */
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

    private static void initStringConstants() {
        // Six slots, indices 0 to 5: five command names plus the plugin name read by getWG.
        decodedStrings = new String[intConstants[6]];
        decodedStrings[intConstants[0]] = decryptDes("", "");
        decodedStrings[intConstants[1]] = xorDecode("", "");
        decodedStrings[intConstants[2]] = decryptDes("", "");
        decodedStrings[intConstants[3]] = decryptWithKey("", "");
        decodedStrings[intConstants[4]] = xorDecode("", "");
        decodedStrings[intConstants[5]] = decryptWithKey("", "");
    }
}

/*
 * Sends a colour-translated action-bar message to a player, choosing a delivery path from the
 * server implementation's package suffix, which is read once when the class loads and shared by
 * every call. Matching version values construct a PreAction or a LegacyPreAction with the player
 * and the message. Any other version loads versioned classes by reflection, builds a chat packet
 * with the byte 2, and passes it to the send method of the player's connection. Every exception is
 * printed and swallowed, so callers never see a failure.
 */
package ru.rendavik.universalaxe.utils.actionbar;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import ru.rendavik.universalaxe.AxesPlugin$Config;

public class Actionbar {

    private static String version;

    static {
        // Version suffix of the server implementation package
        String name = Bukkit.getServer().getClass().getPackage().getName();
        // Keeps only the last package segment, so a package named a.b.c gives c. A name with no
        // dot gives -1 + 1 = 0 and keeps the whole name.
        version = name.substring(name.lastIndexOf('.') + 1);
    }

    public static void sendActionbar(Player player, String message) {
        // Translation runs before any branch, so every path receives section-sign codes; for
        // example, &aHi becomes §aHi.
        message = ChatColor.translateAlternateColorCodes('&', message);
        try {
            // Checks run top to bottom and the first match wins, so a version equal to one of
            // these values never reaches the prefix tests below.
            if (version.equals(AxesPlugin$Config._____5("", 725030140))
                    || version.equals(AxesPlugin$Config._____5("", -2124006706))
                    || version.equals(AxesPlugin$Config._____5("", -1717817424))) {
                // Constructing the object is the whole send here; the instance is discarded.
                new PreAction(player, message);
            } else if (version.equals(AxesPlugin$Config._____5("", -327112241))
                    || version.startsWith(AxesPlugin$Config._____5("", -779425830))
                    || version.startsWith(AxesPlugin$Config._____5("", 1557321900))
                    || version.startsWith(AxesPlugin$Config._____5("", -1267263340))) {
                // This branch mixes one exact match with three prefix matches.
                new LegacyPreAction(player, message);
            } else {
                // Remaining versions: build and send the chat packet through reflection
                Class<?> craftPlayer = Class.forName(new StringBuilder().append(AxesPlugin$Config._____5("", -216720324)).append(version).append(AxesPlugin$Config._____5("", 399535354)).toString());
                // If the player is not an instance of the loaded class, this throws
                // ClassCastException and the message is dropped in the catch below.
                Object craftPlayerObj = craftPlayer.cast(player);
                // Each class name is a prefix, then the version, then a suffix. An unknown version
                // makes Class.forName throw ClassNotFoundException.
                Class<?> packetPlayOutChat = Class.forName(new StringBuilder().append(AxesPlugin$Config._____5("", -418369157)).append(version).append(AxesPlugin$Config._____5("", -1142370726)).toString());
                Class<?> packet = Class.forName(new StringBuilder().append(AxesPlugin$Config._____5("", 482242917)).append(version).append(AxesPlugin$Config._____5("", 1321975022)).toString());
                Class<?> nmsIChatBaseComponent = Class.forName(new StringBuilder().append(AxesPlugin$Config._____5("", -429051534)).append(version).append(AxesPlugin$Config._____5("", -416661333)).toString());
                Class<?> nmsBaseComponent = Class.forName(new StringBuilder().append(AxesPlugin$Config._____5("", -1248714441)).append(version).append(AxesPlugin$Config._____5("", -807406674)).toString());
                // Chooses how the component is made: a public String constructor here, or a method
                // fed wrapped text in the else branch.
                if (!version.startsWith(AxesPlugin$Config._____5("", -1891322598)) && !version.contains(AxesPlugin$Config._____5("", -373730661))) {
                    Constructor<?> icbcConstructor = nmsIChatBaseComponent.getConstructor(String.class);
                    Object icbc = icbcConstructor.newInstance(message);
                    final Constructor<?> packetPlayOutChatConstructor = packetPlayOutChat.getConstructor(nmsBaseComponent, byte.class);
                    // Both branches pass the same byte 2 beside the component.
                    final Object packetPlayOutChatObj = packetPlayOutChatConstructor.newInstance(icbc, (byte) 2);
                    final Method craftPlayerHandleMethod = craftPlayer.getMethod(AxesPlugin$Config._____5("", -1588750), new Class[0]);
                    Object craftPlayerHandleMethodObj = craftPlayerHandleMethod.invoke(craftPlayerObj, new Object[0]);
                    // getField finds only public fields, searched on the runtime class of the
                    // handle.
                    final Field playerConnectionField = craftPlayerHandleMethodObj.getClass().getField(AxesPlugin$Config._____5("", 2028698236));
                    Object playerConnection = playerConnectionField.get(craftPlayerHandleMethodObj);
                    final Class<?> playerConnectionClass = playerConnection.getClass();
                    final String sendPacketMethodName = AxesPlugin$Config._____5("", -667389443);
                    // getMethod needs an exact public match for the reflectively loaded packet
                    // class; nothing is cached, so every call repeats these lookups.
                    final Method sendPacketMethod = playerConnectionClass.getMethod(sendPacketMethodName, packet);
                    sendPacketMethod.invoke(playerConnection, packetPlayOutChatObj);
                } else {
                    final Method setJsonMethod = nmsIChatBaseComponent.getMethod(AxesPlugin$Config._____5("", 867882805), String.class);
                    // The Class object is passed as receiver, so this call works only if the
                    // method is static. The message is placed between two fixed strings before the
                    // call.
                    final Object icbc = nmsBaseComponent.cast(setJsonMethod.invoke(nmsIChatBaseComponent, new StringBuilder().append(AxesPlugin$Config._____5("", -2079035131)).append(message).append(AxesPlugin$Config._____5("", -847048902)).toString()));
                    final Constructor<?> packetPlayOutChatConstructor = packetPlayOutChat.getConstructor(nmsBaseComponent, byte.class);
                    final Object packetPlayOutChatObj = packetPlayOutChatConstructor.newInstance(icbc, (byte) 2);
                    final Method craftPlayerHandleMethod = craftPlayer.getMethod(AxesPlugin$Config._____5("", -864776127), new Class[0]);
                    Object craftPlayerHandleMethodObj = craftPlayerHandleMethod.invoke(craftPlayerObj, new Object[0]);
                    final Field playerConnectionField = craftPlayerHandleMethodObj.getClass().getField(AxesPlugin$Config._____5("", -2093289390));
                    Object playerConnection = playerConnectionField.get(craftPlayerHandleMethodObj);
                    final Class<?> playerConnectionClass = playerConnection.getClass();
                    final String sendPacketMethodName = AxesPlugin$Config._____5("", -1041456527);
                    final Method sendPacketMethod = playerConnectionClass.getMethod(sendPacketMethodName, packet);
                    sendPacketMethod.invoke(playerConnection, packetPlayOutChatObj);
                }
            }
        } catch (Exception e) {
            // Any reflection failure ends here, and the player simply sees no message.
            e.printStackTrace();
        }
    }
}

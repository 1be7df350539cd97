package ua.evsario.vkauth;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.connection.ProxiedPlayer;

/** Online players with an account who have not logged in yet. */
public class Logination {

    public static Set<ProxiedPlayer> tologin = ConcurrentHashMap.newKeySet();
}

package ua.evsario.vkauth;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.connection.ProxiedPlayer;

/** Online players who have no account yet. */
public class Registration {

    public static Set<ProxiedPlayer> toregister = ConcurrentHashMap.newKeySet();
}

package ua.evsario.vkauth;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Account {

    private final String name;
    private String password;
    private int vk;
    private boolean auth;
    private String lastIP;

    public Account(String name, String password, int vk, boolean auth) {
        this.name = name;
        this.password = password;
        this.vk = vk;
        this.auth = auth;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The linked VK user id, -1 when none. */
    public int getVk() {
        return vk;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getLastIP() {
        return lastIP;
    }

    public void setLastIP(String lastIP) {
        this.lastIP = lastIP;
    }

    /** The online player of this account, or null. */
    public ProxiedPlayer getPlayer() {
        return ProxyServer.getInstance().getPlayer(name);
    }
}

// Stand-in for the mTokens plug-in (the real plug-in can't be had): its main class.
package me.bukkit.mTokens.Inkzzz;

import org.bukkit.plugin.java.JavaPlugin;

public class Tokens extends JavaPlugin {
    private static Tokens instance;
    private final TokensAPI api = new TokensAPI();

    public Tokens() {
        instance = this;
    }

    public static Tokens getInstance() {
        return instance;
    }

    public TokensAPI getAPI() {
        return api;
    }
}

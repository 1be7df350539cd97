// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached): builds an in-memory JDA.
package net.dv8tion.jda.core;

import javax.security.auth.login.LoginException;
import net.dv8tion.jda.core.entities.Game;

public class JDABuilder {
    private String token;
    private Game game;

    public JDABuilder(AccountType type) {
    }

    public JDABuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public JDABuilder setGame(Game game) {
        this.game = game;
        return this;
    }

    /** No token, no login. */
    public JDA buildBlocking() throws LoginException, InterruptedException {
        if (token == null || token.isEmpty()) {
            throw new LoginException("The provided token is empty");
        }
        standin.Out.line("[discord] bot logged in, playing " + (game == null ? "nothing" : game.getName()));
        return new JDA();
    }
}

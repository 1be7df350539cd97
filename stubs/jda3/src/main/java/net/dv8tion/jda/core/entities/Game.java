// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached).
package net.dv8tion.jda.core.entities;

public class Game {
    private final String name;

    private Game(String name) {
        this.name = name;
    }

    public static Game playing(String name) {
        return new Game(name);
    }

    public String getName() {
        return name;
    }
}

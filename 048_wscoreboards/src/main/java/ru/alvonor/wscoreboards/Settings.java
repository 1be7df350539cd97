package ru.alvonor.wscoreboards;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

/** A board: its title and lines, redrawn every interval ticks. The config's root holds the board shown when no frames are set. */
public class Settings {
    /** While set, no board is redrawn. */
    public static boolean paused;

    private final String title;
    private final List<String> lines;
    private final int interval;

    public Settings(ConfigurationSection section) {
        this.title = section.getString("title", "");
        this.lines = section.getStringList("lines");
        this.interval = section.getInt("interval", 20);
    }

    public String getTitle() {
        return title;
    }

    public List<String> getLines() {
        return lines;
    }

    public int getInterval() {
        return interval;
    }
}

package ru.alvonor.wscoreboards;

import org.bukkit.configuration.ConfigurationSection;

/** One frame of the animated board: shown for duration ticks, then the frame named next follows. */
public class Frame extends Settings {
    private final int duration;
    private final String next;

    public Frame(ConfigurationSection section) {
        super(section);
        this.duration = section.getInt("duration", 20);
        this.next = section.getString("next");
    }

    public int getDuration() {
        return duration;
    }

    public String getNext() {
        return next;
    }
}

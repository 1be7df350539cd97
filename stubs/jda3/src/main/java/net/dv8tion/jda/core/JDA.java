// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached): the bot's text channels, in memory.
package net.dv8tion.jda.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.dv8tion.jda.core.entities.TextChannel;

public class JDA {
    private final Map<String, TextChannel> channels = new ConcurrentHashMap<>();

    public TextChannel getTextChannelById(String id) {
        return channels.computeIfAbsent(id, TextChannel::new);
    }

    public void shutdownNow() {
        standin.Out.line("[discord] bot shut down");
    }
}

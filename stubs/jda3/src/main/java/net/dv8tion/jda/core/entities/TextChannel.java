// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached): the channel's messages, in memory.
package net.dv8tion.jda.core.entities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import net.dv8tion.jda.core.requests.RestAction;

public class TextChannel {
    private static final AtomicLong ids = new AtomicLong(1000);
    private final String id;
    final Map<Long, Message> messages = new ConcurrentHashMap<>();

    public TextChannel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public RestAction<Message> sendMessage(MessageEmbed embed) {
        return new RestAction<>(() -> {
            Message message = new Message(this, ids.incrementAndGet(), embed);
            messages.put(message.getIdLong(), message);
            standin.Out.line("[discord] #" + id + " post " + message.getIdLong() + ": " + embed);
            return message;
        });
    }

    /** The message, or null when the channel has none of that id. */
    public RestAction<Message> getMessageById(long messageId) {
        return new RestAction<>(() -> messages.get(messageId));
    }
}

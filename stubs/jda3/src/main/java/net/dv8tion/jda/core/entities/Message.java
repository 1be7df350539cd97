// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached).
package net.dv8tion.jda.core.entities;

import net.dv8tion.jda.core.requests.RestAction;

public class Message {
    private final TextChannel channel;
    private final long id;
    private MessageEmbed embed;

    Message(TextChannel channel, long id, MessageEmbed embed) {
        this.channel = channel;
        this.id = id;
        this.embed = embed;
    }

    public long getIdLong() {
        return id;
    }

    public RestAction<Void> delete() {
        return new RestAction<>(() -> {
            channel.messages.remove(id);
            standin.Out.line("[discord] #" + channel.getId() + " delete " + id);
            return null;
        });
    }

    public RestAction<Message> editMessage(MessageEmbed embed) {
        return new RestAction<>(() -> {
            this.embed = embed;
            standin.Out.line("[discord] #" + channel.getId() + " edit " + id + ": " + embed);
            return this;
        });
    }
}

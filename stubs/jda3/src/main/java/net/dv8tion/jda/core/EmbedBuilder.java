// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached).
package net.dv8tion.jda.core;

import java.awt.Color;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.List;
import net.dv8tion.jda.core.entities.MessageEmbed;

public class EmbedBuilder {
    private Color color;
    private String title;
    private TemporalAccessor timestamp;
    private final List<MessageEmbed.Field> fields = new ArrayList<>();
    private String footer;

    public EmbedBuilder setColor(Color color) {
        this.color = color;
        return this;
    }

    public EmbedBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public EmbedBuilder setTimestamp(TemporalAccessor timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public EmbedBuilder addField(String name, String value, boolean inline) {
        fields.add(new MessageEmbed.Field(name, value, inline));
        return this;
    }

    public EmbedBuilder setFooter(String text, String iconUrl) {
        this.footer = text;
        return this;
    }

    public MessageEmbed build() {
        return new MessageEmbed(title, color, timestamp != null, fields, footer);
    }
}

// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached).
package net.dv8tion.jda.core.entities;

import java.awt.Color;
import java.util.List;
import java.util.stream.Collectors;

public class MessageEmbed {
    private final String title;
    private final Color color;
    private final boolean timestamp;
    private final List<Field> fields;
    private final String footer;

    public MessageEmbed(String title, Color color, boolean timestamp, List<Field> fields, String footer) {
        this.title = title;
        this.color = color;
        this.timestamp = timestamp;
        this.fields = fields;
        this.footer = footer;
    }

    /** title | #rrggbb | name: value, ... | footer */
    @Override
    public String toString() {
        return title + " | " + (color == null ? "-" : String.format("#%06x", color.getRGB() & 0xffffff))
                + (timestamp ? " | timestamp" : "") + " | "
                + fields.stream().map(f -> f.name + ": " + f.value).collect(Collectors.joining(", ")) + " | " + footer;
    }

    public static class Field {
        private final String name;
        private final String value;
        private final boolean inline;

        public Field(String name, String value, boolean inline) {
            this.name = name;
            this.value = value;
            this.inline = inline;
        }
    }
}

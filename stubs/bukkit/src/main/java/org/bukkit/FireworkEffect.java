// Stand-in for org.bukkit.FireworkEffect: a firework burst built with its Builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    public static final class Builder {
        private boolean flicker;
        private boolean trail;
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fadeColors = new ArrayList<>();

        Builder() {
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder withColor(Color... colors) {
            this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder withFade(Color... colors) {
            this.fadeColors.addAll(Arrays.asList(colors));
            return this;
        }

        public FireworkEffect build() {
            return new FireworkEffect(flicker, trail, colors, fadeColors, type);
        }
    }

    private final boolean flicker;
    private final boolean trail;
    private final List<Color> colors;
    private final List<Color> fadeColors;
    private final Type type;

    private FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
        this.flicker = flicker;
        this.trail = trail;
        this.colors = Collections.unmodifiableList(new ArrayList<>(colors));
        this.fadeColors = Collections.unmodifiableList(new ArrayList<>(fadeColors));
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean hasFlicker() {
        return flicker;
    }

    public boolean hasTrail() {
        return trail;
    }

    public List<Color> getColors() {
        return colors;
    }

    public List<Color> getFadeColors() {
        return fadeColors;
    }

    public Type getType() {
        return type;
    }
}

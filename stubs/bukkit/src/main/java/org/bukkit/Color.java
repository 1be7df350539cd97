// Stand-in for org.bukkit.Color: an RGB colour (firework, potion and leather colours).
package org.bukkit;

public final class Color {
    public static final Color WHITE = fromRGB(0xFF, 0xFF, 0xFF);
    public static final Color SILVER = fromRGB(0xC0, 0xC0, 0xC0);
    public static final Color GRAY = fromRGB(0x80, 0x80, 0x80);
    public static final Color BLACK = fromRGB(0, 0, 0);
    public static final Color RED = fromRGB(0xFF, 0, 0);
    public static final Color MAROON = fromRGB(0x80, 0, 0);
    public static final Color OLIVE = fromRGB(0x80, 0x80, 0);
    public static final Color LIME = fromRGB(0, 0xFF, 0);
    public static final Color GREEN = fromRGB(0, 0x80, 0);
    public static final Color AQUA = fromRGB(0, 0xFF, 0xFF);
    public static final Color TEAL = fromRGB(0, 0x80, 0x80);
    public static final Color BLUE = fromRGB(0, 0, 0xFF);
    public static final Color NAVY = fromRGB(0, 0, 0x80);
    public static final Color FUCHSIA = fromRGB(0xFF, 0, 0xFF);
    public static final Color PURPLE = fromRGB(0x80, 0, 0x80);
    public static final Color ORANGE = fromRGB(0xFF, 0xA5, 0);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int asRGB() {
        return red << 16 | green << 8 | blue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).asRGB() == asRGB();
    }

    @Override
    public int hashCode() {
        return asRGB();
    }

    // Components in upper-case hex without padding: blue is "Color:[rgb0x00FF]" (a part compares this text).
    @Override
    public String toString() {
        return "Color:[rgb0x" + Integer.toHexString(red).toUpperCase() + Integer.toHexString(green).toUpperCase()
                + Integer.toHexString(blue).toUpperCase() + "]";
    }
}

// Stand-in for BenioApi's duration text: "1 д. 2 ч. 3 мин. 4 сек.", leading zero parts left out.
package ru.abstractcoder.benioapi.util.temporal;

import java.util.concurrent.TimeUnit;

public final class SimpleTemporal {

    private final long seconds;

    private SimpleTemporal(long seconds) {
        this.seconds = seconds;
    }

    public static SimpleTemporal of(long amount, TimeUnit unit) {
        return new SimpleTemporal(unit.toSeconds(amount));
    }

    public String format() {
        long[] parts = {seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60};
        String[] names = {"д.", "ч.", "мин.", "сек."};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] > 0 || sb.length() > 0 || i == parts.length - 1) {
                sb.append(sb.length() > 0 ? " " : "").append(parts[i]).append(' ').append(names[i]);
            }
        }
        return sb.toString();
    }
}

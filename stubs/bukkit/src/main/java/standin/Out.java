// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.io.PrintStream;

/** Where everything the stand-in server shows goes: standard output, and the test's capture when one runs. */
public final class Out {
    private static final PrintStream STDOUT = System.out;
    private static StringBuilder capture;

    private Out() {
    }

    public static synchronized void line(String text) {
        STDOUT.println(text);
        if (capture != null) {
            capture.append(text).append('\n');
        }
    }

    static synchronized void startCapture() {
        capture = new StringBuilder();
    }

    static synchronized String takeCapture() {
        String text = capture == null ? "" : capture.toString();
        capture = new StringBuilder();
        return text;
    }
}

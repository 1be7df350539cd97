// Part of the stand-in BungeeCord proxy (the real proxy cannot be had here).
package standin.bungee;

import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/** Where everything the stand-in proxy shows goes: standard output, and the test's capture when one runs. */
public final class Out {
    private static final PrintStream STDOUT = System.out;
    private static StringBuilder capture;
    static final Handler LOG = new Handler() {
        @Override
        public void publish(LogRecord record) {
            String message = record.getMessage();
            if (record.getParameters() != null) {
                message = java.text.MessageFormat.format(message, record.getParameters());
            }
            line("[" + record.getLevel().getName() + "] " + message);
            if (record.getThrown() != null) {
                java.io.StringWriter trace = new java.io.StringWriter();
                record.getThrown().printStackTrace(new java.io.PrintWriter(trace));
                line(trace.toString().trim());
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    private Out() {
    }

    public static synchronized void line(String text) {
        STDOUT.println(text);
        if (capture != null) {
            capture.append(text).append('\n');
        }
    }

    /** Components as legacy text with only the colours they set (no implied white). */
    static String legacy(net.md_5.bungee.api.chat.BaseComponent... components) {
        StringBuilder out = new StringBuilder();
        for (net.md_5.bungee.api.chat.BaseComponent component : components) {
            if (component == null) {
                continue;
            }
            if (component.getColorRaw() != null) {
                out.append(component.getColorRaw());
            }
            if (!(component instanceof net.md_5.bungee.api.chat.TextComponent)) {
                out.append(component.toPlainText());
                continue;
            }
            out.append(((net.md_5.bungee.api.chat.TextComponent) component).getText());
            if (component.getExtra() != null) {
                out.append(legacy(component.getExtra().toArray(new net.md_5.bungee.api.chat.BaseComponent[0])));
            }
        }
        return out.toString();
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

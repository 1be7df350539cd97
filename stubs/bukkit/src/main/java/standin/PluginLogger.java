// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.plugin.Plugin;

/** A plug-in's logger: prints "[LEVEL] [Plugin] text" on the console. */
public class PluginLogger extends Logger {
    static final Handler CONSOLE = new Handler() {
        @Override
        public void publish(LogRecord record) {
            String message = record.getMessage();
            if (record.getParameters() != null) {
                try {
                    message = java.text.MessageFormat.format(message, record.getParameters());
                } catch (IllegalArgumentException ignored) {
                    // the text is printed as given
                }
            }
            Out.line("[" + record.getLevel().getName() + "] " + message);
            if (record.getThrown() != null) {
                StringWriter trace = new StringWriter();
                record.getThrown().printStackTrace(new PrintWriter(trace));
                Out.line(trace.toString().trim());
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private final String prefix;

    public PluginLogger(Plugin plugin) {
        super(plugin.getClass().getCanonicalName(), null);
        String given = plugin.getDescription().getPrefix();
        prefix = "[" + (given != null ? given : plugin.getDescription().getName()) + "] ";
        setParent(serverLogger());
        setLevel(Level.ALL);
    }

    public static synchronized Logger serverLogger() {
        Logger logger = Logger.getLogger("Minecraft");
        if (logger.getHandlers().length == 0) {
            logger.setUseParentHandlers(false);
            logger.addHandler(CONSOLE);
            Logger root = Logger.getLogger("");
            for (Handler handler : root.getHandlers()) {
                root.removeHandler(handler);
            }
            root.addHandler(CONSOLE);
        }
        return logger;
    }

    @Override
    public void log(LogRecord logRecord) {
        logRecord.setMessage(prefix + logRecord.getMessage());
        super.log(logRecord);
    }
}

package me.norrarel.stats.antirelog.Loggers;

import java.util.logging.Logger;

import me.norrarel.stats.Stats;

/**
 * Logger of the anti-relog: writes combat logouts to the plug-in's log.
 */
public class LogHandler {

    private static LogHandler instance;
    private final Logger logger;

    private LogHandler() {
        logger = Stats.stats_instance.getLogger();
    }

    public static LogHandler getInstance() {
        if (instance == null) {
            instance = new LogHandler();
        }
        return instance;
    }

    public void log(String message) {
        logger.info("[AntiRelog] " + message);
    }
}

/*
 * Static helpers send messages to the shared "Minecraft" logger at info, warning or severe level,
 * all through one formatter.
 */
package com.dradetor.ultrabans.util;

import java.util.logging.Logger;

import org.bukkit.ChatColor;

public class ConsoleLogger {
  private static final Logger log = Logger.getLogger("Minecraft");

  public static void logInfo(String msg) {
    log.info(format(msg));
  }

  public static void logSevere(String msg) {
    log.severe(format(msg));
  }

  public static void logWarn(String msg) {
    log.warning(format(msg));
  }

  private static String format(String message) {
    // Chat colour codes are stripped before the fixed tag is prepended, so console lines carry no
    // chat formatting.
    return new StringBuilder().append("[UltrabansLite] ")
        .append(ChatColor.stripColor(message)).toString();
  }
}

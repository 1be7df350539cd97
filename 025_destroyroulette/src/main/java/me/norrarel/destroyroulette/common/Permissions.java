/*
 * Permission node strings, all under the roulette prefix, gathered as constants so callers refer
 * to them by name instead of repeating the literals.
 */
package me.norrarel.destroyroulette.common;

public interface Permissions {
    public static final String USE = "roulette.use";
    public static final String RELOAD = "roulette.reload";
    public static final String VERSION = "roulette.version";
    public static final String ADD = "roulette.add";
    public static final String CDCMDBYPASS = "roulette.cdcmdbypass";
    public static final String CDKILLBYPASS = "roulette.cdkillbypass";
    public static final String FTTBYPASS = "roulette.fttbypass";
}

/*
 * Loads config.yml into public fields in one constructor call; a new Settings is built on each
 * start or reload and replaces the old one on the plugin. Second values are turned into ticks
 * here, except command_repeat, which CooldownCmd turns into milliseconds itself.
 */
package me.norrarel.dsstoplag;

import org.bukkit.configuration.file.FileConfiguration;

public class Settings {
    public int limitTps;
    public int limitEntity;

    public int timersCheckInterval;
    public int timersDelayActivate;
    public int timersCommandRepeat;

    public int lagmachinePistonSpeed;
    public int lagmachineCountRepeat;
    public int lagmachineChunkPistons;

    public String msgLagmachineFindOn;
    public String msgLagmachineFindOff;
    public String msgLagmachineFound;

    public boolean notifyConsole;
    public boolean notifyPlayer;

    public String msgLimitTpsConsole;
    public String msgLimitTpsPlayer;

    public String msgLimitEntityConsole;
    public String msgLimitEntityPlayer;

    public Settings(DsStoplag plugin) {
        // Загружаемся
        plugin.saveDefaultConfig();
        // saveDefaultConfig writes the bundled file only when none exists, and reloadConfig
        // re-reads it from disk so a reload picks up edits.
        plugin.reloadConfig();
        FileConfiguration config = plugin.getConfig();

        // Читаем
        limitTps                = config.getInt("limit.tps", 5);
        // Either limit at 0 or below turns its check off in DsStoplag.
        limitEntity             = config.getInt("limit.entity", 1000);

        // The factor of 20 assumes 20 ticks per second, so check_interval 1 gives a 20 tick
        // period.
        timersCheckInterval     = config.getInt("timers.check_interval", 1) * 20;
        timersDelayActivate     = config.getInt("timers.delay_activate", 2) * 20;
        timersCommandRepeat     = config.getInt("timers.command_repeat", 2);

        lagmachinePistonSpeed       = config.getInt("lag_machine.piston_speed", 800);
        lagmachineCountRepeat       = config.getInt("lag_machine.count_repeat", 10);
        lagmachineChunkPistons      = config.getInt("lag_machine.chunk_pistons", 3);

        // Every & becomes the section sign used for colour codes, including any & meant literally;
        // a missing message becomes an empty string.
        msgLagmachineFindOn     = config.getString("messages.lag_machine.find_on", "").replace("&", "§");
        msgLagmachineFindOff    = config.getString("messages.lag_machine.find_off", "").replace("&", "§");
        msgLagmachineFound      = config.getString("messages.lag_machine.found", "").replace("&", "§");

        notifyConsole           = config.getBoolean("notify.console", true);
        notifyPlayer            = config.getBoolean("notify.player", true);

        msgLimitTpsConsole      = config.getString("messages.limit_tps.console", "").replace("&", "§");
        msgLimitTpsPlayer       = config.getString("messages.limit_tps.player", "").replace("&", "§");

        msgLimitEntityConsole      = config.getString("messages.limit_entity.console", "").replace("&", "§");
        msgLimitEntityPlayer       = config.getString("messages.limit_entity.player", "").replace("&", "§");
    }
}

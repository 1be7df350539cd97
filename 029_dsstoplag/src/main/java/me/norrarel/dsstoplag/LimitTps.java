/*
 * Reacts to low TPS the same way LimitEntity does, but across all worlds. It notifies with the TPS
 * placeholder, sets activityHaltToggle, clears intensive entities in every loaded world and
 * schedules the flag to reset after timers.delay_activate ticks.
 */
package me.norrarel.dsstoplag;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class LimitTps {
    public LimitTps(double tps)
    {
        DsStoplag instance = DsStoplag.getInstance();
        // {TPS} receives the unrounded double, for example 14.285714285714286.
        Settings settings = instance.settings;

        // Отчитываемся об удалении сущностей
        Utils.notifyLag(
                settings.msgLimitTpsPlayer.replace("{TPS}", String.valueOf(tps)),
                settings.msgLimitTpsConsole.replace("{TPS}", String.valueOf(tps))
        );

        // Блокируем активности и удаляем сущности во всех мирах
        DsStoplag.getInstance().activityHaltToggle = true;

        for (World world : Bukkit.getWorlds()) {
            Utils.removeEntities(world);
        }

        // Снимаем блокировку активностей через время
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {
            @Override
            public void run() {
                DsStoplag.getInstance().activityHaltToggle = false;
            }
        }, (long)settings.timersDelayActivate);
    }
}

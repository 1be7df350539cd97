/*
 * Reacts to one world passing the entity limit: it notifies, sets the shared activityHaltToggle,
 * removes intensive entities from that world only, and schedules the flag to clear.
 */
package me.norrarel.dsstoplag;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class LimitEntity {
    public LimitEntity(World world, int ent_count)
    {
        DsStoplag instance = DsStoplag.getInstance();
        Settings settings = instance.settings;

        // Отчитываемся об удалении сущностей
        Utils.notifyLag(
                settings.msgLimitEntityPlayer.replace("{ENTITY}", String.valueOf(ent_count)).replace("{WORLD}", world.getName()),
                settings.msgLimitEntityConsole.replace("{ENTITY}", String.valueOf(ent_count)).replace("{WORLD}", world.getName())
        );

        // Блокируем активности и удаляем сущности
        DsStoplag.getInstance().activityHaltToggle = true;
        Utils.removeEntities(world);

        // Снимаем блокировку активностей через время
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(DsStoplag.getInstance(), new Runnable() {
            @Override
            public void run() {
                // The delay is already in ticks, since Settings multiplies delay_activate by 20;
                // the default of 2 gives 40 ticks.
                DsStoplag.getInstance().activityHaltToggle = false;
            }
        }, (long)settings.timersDelayActivate);
    }
}

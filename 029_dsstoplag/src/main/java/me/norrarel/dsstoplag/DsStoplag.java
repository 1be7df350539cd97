/*
 * Plugin entry point that loads Settings, starts the Lag tick sampler, registers the event
 * listener and the dslag command, and runs a repeating check that calls LimitTps or LimitEntity
 * when TPS falls or a world holds too many entities. The constructor publishes the object through
 * a static instance, and its public flags are the state other classes read and change.
 * reloadPlugin tears down tasks and listeners before calling startPlugin again.
 */
package me.norrarel.dsstoplag;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class DsStoplag extends JavaPlugin {
    public Settings settings;


    /**
     * Set true by LimitTps and LimitEntity and cleared again after timers.delay_activate.
     */
    public boolean activityHaltToggle = false;

    @Override
    public void onEnable() {
        long start_time = System.currentTimeMillis();

        // Запуск плагина
        startPlugin();

        // Отладка
        getLogger().info("Плагин запущен (" + (System.currentTimeMillis() - start_time) + " мс).");

        {
            // §r[%plugin_name%] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!

            {
                String name = JavaPlugin.getProvidingPlugin(this.getClass()).getName();

                {
                    ConsoleCommandSender sender = Bukkit.getConsoleSender();

                    {
                        StringBuffer stringBuffer = new StringBuffer();
                        {
                            stringBuffer.append("§r[");
                            {
                                stringBuffer.append(name);
                                {
                                    stringBuffer.append("] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

                                    {
                                        String error = stringBuffer.toString();

                                        {
                                            sender.sendMessage(error);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        {
            // §r[%plugin_name%] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!

            {
                String name = JavaPlugin.getProvidingPlugin(this.getClass()).getName();

                {
                    ConsoleCommandSender sender = Bukkit.getConsoleSender();

                    {
                        StringBuffer stringBuffer = new StringBuffer();
                        {
                            stringBuffer.append("§r[");
                            {
                                stringBuffer.append(name);
                                {
                                    stringBuffer.append("] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

                                    {
                                        String error = stringBuffer.toString();

                                        {
                                            sender.sendMessage(error);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDisable() {

    }

    /**
     * Cancelling this plugin's tasks and unregistering its listeners first keeps startPlugin from
     * leaving a second Lag sampler, a second check timer and duplicate listeners running.
     */
    public void reloadPlugin(CommandSender sender) {
        // Отключение шедулеров
        getServer().getScheduler().cancelTasks(this);
        HandlerList.unregisterAll(this);

        // Запуск плагина
        startPlugin();

        // Отчитываемся о перезагрузке
        sender.sendMessage("§6Плагин «§e" + getName() + "§6» перезагружен.");
    }

    /**
     * Settings must be built first, because the check timer below takes its delay and period from
     * it and the other classes read it through the instance.
     */
    private void startPlugin() {
        // Настройка плагина
        settings = new Settings(this);

        // Разные шедулеры
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new Lag(), 100L, 1L);

        // Эвентами слушаем
        getServer().getPluginManager().registerEvents(new EventListener(), this);

        // Команда
        getCommand("dslag").setExecutor(new Commands());


        // The Lag sampler above runs every tick after a 100 tick delay, so Lag.getTPS reports 20
        // until 200 samples exist, about 300 ticks after start. This check itself runs every
        // timersCheckInterval ticks, 20 with the default of one second.
        Bukkit.getServer().getScheduler().runTaskTimer(this, new Runnable() {
            @Override
            public void run() {
                // Считываем tps
                double tps = Lag.getTPS();

                // Если TPS упал до указанного значения и сработка ещё не в кулдауне
                if (settings.limitTps > 0 && tps < settings.limitTps && !CooldownCmd.hasCooldown("limit_tps")) {
                    // A TPS trigger returns early, so the entity check is skipped on that run;
                    // limit.tps at 0 or below turns the TPS check off.
                    new LimitTps(tps);
                    CooldownCmd.addCooldown("limit_tps");
                    return;
                }

                // The limit_entity cooldown is shared by all worlds, so with limit 1000 a world at
                // 1200 triggers, and another at 1500 waits for the window to end.
                for (World world : Bukkit.getWorlds()) {
                    int ent_count = world.getEntities().size();

                    // Если количество сущностей на миру достигло указанное значение
                    if (settings.limitEntity > 0 && ent_count >= settings.limitEntity) {
                        // Если сработка ещё не в кулдауне
                        if (!CooldownCmd.hasCooldown("limit_entity")) {
                            new LimitEntity(world, ent_count);
                            CooldownCmd.addCooldown("limit_entity");
                        }
                    }
                }
            }
        }, settings.timersCheckInterval, settings.timersCheckInterval);
    }

    // Интсанс сам видишь
    private static DsStoplag instance;
    /**
     * Null until Bukkit has constructed the plugin.
     */
    public static DsStoplag getInstance() {
        return instance;
    }
    /**
     * Bukkit constructs the plugin object, and this is where the static instance gets its value.
     */
    public DsStoplag() {
        instance = this;
    }

    // Переменные для инстат лагмашины
    public static HashMap<String, Long> pistons = new HashMap<String, Long>();
    /**
     * These static maps are not cleared by reloadPlugin, so their contents outlive a reload.
     */
    public static HashMap<String, Integer> counts = new HashMap<String, Integer>();
    public static HashMap<Chunk, List<String>> chunks = new HashMap<Chunk, List<String>>();
    public static HashMap<Chunk, Long> chunks_time = new HashMap<Chunk, Long>();
    public boolean lag_machine_check  = false;
    /**
     * When false, Utils.notifyLag skips player messages but still logs to the console.
     */
    public boolean remove_entity_msg = true;

}

package me.norrarel.destroyhealthindicator;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroycore.libs.cooldowns.CooldownCommand;
import me.norrarel.destroyhealthindicator.commands.Commands;
import me.norrarel.destroyhealthindicator.common.Permsissions;
import me.norrarel.destroyhealthindicator.config.Config;
import me.norrarel.destroyhealthindicator.listeners.Listeners;
import me.norrarel.destroyhealthindicator.storage.SQLite;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Plugin entry point. The constructor stores the single instance that the command classes read
 * through getInstance(), so every field here is shared state for them.
 */
public class DestroyHealthIndicator extends JavaPlugin {

    //----- General
    private static DestroyHealthIndicator plugin;

    //--- Configs and messages
    public Config config;
    /**
     * Messages is created before Config in startPlugin, so config errors can already be logged
     * through message keys.
     */
    public Messages messages;

    //--- Scheduler
    public BukkitScheduler scheduler;

    //- Names
    public String command_name = "destroyhealthindicator"; //--- Command name without aliases

    //- Manager
    public PluginManager pm;

    //--- Database
    public SQLite database = null;

    //--- Cooldown
    public CooldownCommand cooldown;

    //--- List players
    public Set<String> players = new HashSet<>();

    /**
     * The server constructs the plugin before onEnable; assigning here means getInstance() is
     * non-null even before startup finishes. Fields such as messages may still be null at that
     * point.
     */
    public DestroyHealthIndicator() {
        plugin = this;
    }

    /**
     * Startup time is measured from the first line so the {TIME} placeholder covers the whole
     * startPlugin run, in milliseconds.
     */
    @Override
    public void onEnable() {
        /*
         * Время старта плагина
         */
        long t = System.currentTimeMillis();
        /*
         * Переменная лог
         */
        Logger log = this.getLogger();
        /*
         * Инициализация планировщика
         */
        scheduler = Bukkit.getScheduler();
        /*
         * Инициализация менеджера
         */
        pm = Bukkit.getPluginManager();
        /*
         * Если плагин запущен удачна
         */
        if (!startPlugin()) {
            // On failure the plugin disables itself instead of running half-initialised. For
            // example, a null database would break the toggle commands later.
            log.severe("Ошибка при запуске. Плагин будет остановлен.");
            pm.disablePlugin(this);
        } else {
            // messages is only guaranteed non-null on this success branch; the failure branch may
            // fail before it is assigned.
            log.info(messages.getMessage("plugin_enabled").replace("{TIME}", String.valueOf((System.currentTimeMillis() - t))));
        }

        String pl = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r" + "[" + pl + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

        pl = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r" + "[" + pl + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    /**
     * Listeners are unregistered explicitly, matching reloadPlugin, so no handler outlives the
     * plugin.
     */
    @Override
    public void onDisable() {
        HandlerList.unregisterAll(this);
        this.getLogger().info("Плагин остановлен.");
    }

    /**
     * Функция запуска плагина. 1. Сообщения 2. Конфиг 3. Команды 4. Слушатели 5. База данных 6. Игроки
     *
     * @return false если произошла ошибка
     */
    public boolean startPlugin() {
        /*
         * проверяю на создание папки
         */
        if (Utils.createDataFolder(this)) {
            /*
             * Вывожу логи в переменную
             */
            Logger log = this.getLogger();
            /*
             * Инициализация сообщений
             */
            this.messages = new Messages(this);
            /*
             * Если есть ошибка в конфиге
             */
            try {
                /*
                 * Запуск конфигурации
                 */
                this.config = new Config(this);
            } catch (NumberFormatException e) {
                // Only NumberFormatException from Config is caught; any other exception escapes
                // startPlugin. The message comes from the already-loaded Messages.
                log.severe(this.messages.getMessage("config_error").replace("{ERROR}", e.getMessage()));
                return false;
            }
            /*
             * Кулдауны
             */
            this.cooldown = new CooldownCommand(this.config.cooldownCommand, Permsissions.CDCMDBYPASS.getPermission());
            /*
             * Активация команд
             */
            this.getCommand(this.command_name).setExecutor(new Commands());
            /*
             * Активация слушателей
             */
            pm.registerEvents(new Listeners(this), this);
            /*
             * Если есть ошибка в базе данных
             */
            try {
                /*
                 * Запуск базы данных
                 */
                database = new SQLite(this);
            } catch (ClassNotFoundException ex) {
                // Both database failures log the same message key and stop startup with false.
                log.severe(this.messages.getMessage("database.error.critical").replace("{EXCEPTION}", ex.getMessage()));
                return false;
            } catch (SQLException ex) {
                log.severe(this.messages.getMessage("database.error.critical").replace("{EXCEPTION}", ex.getMessage()));
                return false;
            }
            /*
             * Проверка загрузки базы данных
             */
            if (database == null) {
                // Guards the case where SQLite construction returned without throwing but left the
                // field null.
                return false;
            }
            /*
             * Очищаю список игроков
             */
            players.clear();
            /*
             * Загружаю данные в список
             */
            database.load();
            /*
             * Вывожу в логи
             */
            log.info(this.messages.getMessage("database.load_success").replace("{PLAYERS_COUNT}", String.valueOf(players.size())));
            /*
             * Если все прошло удачно, возвращаю true
             */
            return true;
        }
        /*
         * Вернуть false если не удалось создать папку плагина.
         */
        return false;
    }

    /**
     * Handlers must be removed first, because startPlugin registers a new Listeners object;
     * without this each reload would add another copy. The player set is cleared inside
     * startPlugin before it is reloaded from the database.
     */
    public boolean reloadPlugin() {
        /*
         * Убираю с listener для не создания дублей
         */
        HandlerList.unregisterAll(this);
        /*
         * Перезагрузка плагина
         */
        return startPlugin();
    }

    /**
     * Функция по умолчанию для приобретения экземпляра плагина.
     *
     * @return Возвращает класс плагина, что позволяет обращатся ко всесм действиям на прямую.
     */
    public static DestroyHealthIndicator getInstance() {
        // Returns null only if accessed before the plugin class is constructed.
        return plugin;
    }
}

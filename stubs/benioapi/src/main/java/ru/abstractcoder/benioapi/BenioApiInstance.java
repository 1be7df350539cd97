// Stand-in for BenioApi's per-plug-in instance: Jackson mapper, HOCON config builder, executor and menu API.
package ru.abstractcoder.benioapi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import java.io.File;
import java.util.concurrent.Executors;
import org.bukkit.plugin.java.JavaPlugin;
import ru.abstractcoder.benioapi.config.HoconConfig;
import ru.abstractcoder.benioapi.gui.template.MenuApi;

public class BenioApiInstance {

    private final JavaPlugin plugin;
    private final ListeningExecutorService executorService = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
    private final MenuApi menuApi;

    public BenioApiInstance(JavaPlugin plugin) {
        this.plugin = plugin;
        this.menuApi = new MenuApi(plugin);
    }

    public ObjectMapperService objectMapperService() {
        return new ObjectMapperService();
    }

    public ConfigBuilder configBuilder() {
        return new ConfigBuilder();
    }

    public ListeningExecutorService getListeningExecutorService() {
        return executorService;
    }

    public MenuApi getMenuApi() {
        return menuApi;
    }

    public static class ObjectMapperService {
        /** A mapper that also reads creator parameters by their compiled names. */
        public ObjectMapper createAdaptedObjectMapper() {
            return new ObjectMapper().registerModule(new ParameterNamesModule());
        }
    }

    /** Builds the plug-in's HOCON file config.conf in its data folder, copied from the jar when asked. */
    public class ConfigBuilder {
        private String name = "config.conf";
        private boolean resource;

        public ConfigBuilder baseConfig() {
            name = "config.conf";
            return this;
        }

        public ConfigBuilder setResource(boolean resource) {
            this.resource = resource;
            return this;
        }

        public HoconConfig buildHocon() {
            File file = new File(plugin.getDataFolder(), name);
            if (resource && !file.exists()) {
                plugin.saveResource(name, false);
            }
            return new HoconConfig(file);
        }
    }
}

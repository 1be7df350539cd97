// Stand-in for BenioApi's HOCON config: a file parsed with Typesafe Config, read again on reload().
package ru.abstractcoder.benioapi.config;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigRenderOptions;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HoconConfig {

    public static final ConfigRenderOptions JSON_WRITE_DEFAULT = ConfigRenderOptions.concise();

    private final File file;
    private final List<Runnable> onReload = new ArrayList<>();
    private Config handle;

    public HoconConfig(File file) {
        this.file = file;
        this.handle = ConfigFactory.parseFile(file).resolve();
    }

    public Config getHandle() {
        return handle;
    }

    public void reload() {
        handle = ConfigFactory.parseFile(file).resolve();
        onReload.forEach(Runnable::run);
    }

    public void addOnReloadAction(Runnable action, boolean runNow) {
        onReload.add(action);
        if (runNow) {
            action.run();
        }
    }
}

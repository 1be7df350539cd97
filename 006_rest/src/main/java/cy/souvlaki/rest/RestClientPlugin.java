package cy.souvlaki.rest;

import java.util.concurrent.CompletableFuture;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.annotation.plugin.Plugin;
import org.bukkit.plugin.java.annotation.plugin.author.Author;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Plugin(name = "RwRest", version = "1.0.0")
@Author("PluginDev")
public class RestClientPlugin extends JavaPlugin {

    private final static Logger log = LoggerFactory.getLogger(RestClientPlugin.class);
    private String token;
    private int interval, category;
    private RestClient restClient;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        FileConfiguration config = getConfig();

        this.token = config.getString("oauth.token");
        this.interval = config.getInt("settings.request_interval");
        this.category = config.getInt("settings.category_id");

        restClient = new RestClient(config.getString("oauth.login_url"), config.getString("oauth.request_url"));
        CompletableFuture<String> tokenFuture = token != null ? CompletableFuture.completedFuture(token)
                : restClient.requestKeyAsync(config.getString("oauth.email"), config.getString("oauth.password")).toCompletableFuture();

        tokenFuture.thenAccept(token -> getServer().getScheduler().runTask(this, () -> {

            String finalToken = token;
            if(finalToken == null) {
                log.error("Received null token");
                disable();
                return;
            }
            log.info("Acquired a token");
            if(this.token == null) {
                config.set("oauth.token", finalToken);
                saveConfig();
            }
            getServer().getScheduler().runTaskTimerAsynchronously(this, () -> {
                restClient.requestExecutablesAsync(finalToken, category).toCompletableFuture().thenAccept(runnables -> {
                    if(runnables == null) return;
                    getServer().getScheduler().runTask(this, () -> {
                        CommandSender commandSender = getServer().getConsoleSender();
                        runnables.forEach(cmd -> {
                            getServer().dispatchCommand(commandSender, cmd);
                            log.info("Dispatched command: {}", cmd);
                        });
                        log.info("Given {} purchases", runnables.size());
                    });
                });
            }, 0, interval * 20);
        }));

        Object unused = null;
        String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + name
                + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
    }

    private void searchPurchases() {

    }

    private void disable() {
        getServer().getPluginManager().disablePlugin(this);
    }

}

/*
 * Builds Artifact objects from config and holds the prototype abilities they can use. loadArtifact
 * reads the item, cooldown, messages, permission and diminish flag under the given path. It gives
 * the artifact a UUID kept in Data, so the UUID stays the same across restarts and reloads. It
 * then adds a fresh, configured copy of each ability named under abilities, matched by name,
 * ignoring case, against those registered in the constructor.
 */
package ru.alvonor.wcustomitems.artifact;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.artifact.abilities.ArtifactAbility;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactGravityWell;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactLightning;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactPowerPush;
import ru.alvonor.wcustomitems.item.ItemBuilder;
import ru.alvonor.wcustomitems.tools.Data;
import ru.alvonor.wcustomitems.tools.Logger;
import ru.alvonor.wcustomitems.tools.Tools;
import ru.alvonor.wcustomitems.tools.Utils;

public class ArtifactManager implements Listener {
    private Logger logger = new Logger(getClass().getSimpleName());
    private List<ArtifactAbility> abilities = new ArrayList<>();
    public List<ArtifactAbility> getAbilities() {
        return abilities;
    }
    public ArtifactAbility getAbility(String name){
        // Case-insensitive name match; null if no registered ability has the name.
        return abilities.stream().filter(a -> a.getName().equalsIgnoreCase(name)).findAny().orElse(null);
    }
    public ArtifactManager(){
        // The first two are also registered as event listeners, so they must implement Listener or
        // the cast in addAbility fails.
        addAbility(new ArtifactLightning(), true);
        addAbility(new ArtifactGravityWell(), true);
        addAbility(new ArtifactPowerPush());
    }
    public Artifact loadArtifact(FileConfiguration config, String path){
        ItemStack item = ItemBuilder.loadItemBuilder(Utils.getConfig(), path + ".item").build();
        int cooldown = Utils.getInt(path + ".cooldown");
        // The artifact's name is the last dot-separated part of the path, e.g. artifacts.storm
        // gives storm.
        String name = path.split("\\.")[path.split("\\.").length -1];
        getLogger().info("Загрузка артефакта " + name + "...");
        UUID uuid;
        String actuallyUUID = Data.getData().getString("artifacts." + name);
        // The first load stores a random UUID in Data; later loads reuse it, so stacks already
        // tagged with it keep matching.
        if(actuallyUUID == null){
            uuid = UUID.randomUUID();
            Data.set("artifacts." + name, uuid.toString());
        }else{
            uuid = UUID.fromString(Data.getData().getString("artifacts." + name));
        }
        // A cooldown of 0 or below, e.g. -5, falls back to 60.
        Artifact artifact = new Artifact(name, uuid, item, cooldown <= 0 ? 60 : cooldown);
        artifact.setCooldownMessage(Utils.getString(path + ".cooldown-message"));
        artifact.setActivateMessage(Utils.getString(path + ".activate-message"));
        artifact.setCooldownPermission(Utils.getString(path + ".cooldown-permission"));
        artifact.setDiminish(Utils.getBoolean(path + ".diminish"));
        // Without an abilities section the artifact is still returned and registered, but activate
        // does nothing.
        if(Utils.getSection(path + ".abilities")  == null){
            getLogger().warn("У артефакта " + name + " нету способностей, пожалуйста настройте конфиг.");
            return artifact;
        }
        for(String abilityName : Utils.getSection(path + ".abilities")){
            ArtifactAbility ability = getAbility(abilityName);
            if(ability != null){
                try{
                    // Each artifact gets its own instance of the ability, so its variables apply to
                    // that artifact only. Errors from bad variables are logged and the ability is
                    // still added with the values it holds.
                    ability = ability.getClass().getDeclaredConstructor().newInstance();
                    ability.variables(Utils.getSectionMap(path + ".abilities." + abilityName));
                } catch (Exception e){
                    getLogger().warn("Неверные параметры способности " + abilityName + " у артефакта " + name + ": " + e);
                }
                artifact.getAbilities().add(ability);
            }else{
                // Unknown names are skipped with a warning, and loading goes on with the rest.
                getLogger().warn("Способность " + abilityName + " не найдена, настройте правильно конфиг.");
            }
        }
        return artifact;
    }



    public Logger getLogger() {
        return logger;
    }

    public void addAbility(ArtifactAbility ability){
        addAbility(ability, false);
    }

    public void addAbility(ArtifactAbility ability, boolean listener){
        if(listener){
            // Uses the plugin held by Tools, so Tools.setInstance must have run before this
            // manager is built.
            Bukkit.getPluginManager().registerEvents((Listener) ability, Tools.getInstance());
        }
        abilities.add(ability);
    }
}

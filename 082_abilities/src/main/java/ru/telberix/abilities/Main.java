/*
 * Plugin entry point that wires every ability together. On enable it stores itself in a static
 * field, writes the default config and fills a catalog of the eight ability types. It then builds
 * the MySQL helper from config values, has it check its table, binds the "cubeabilities" command
 * and registers one listener per ability. The command and every listener receive this instance and
 * share its UUID-to-Ability map, which can hold at most one ability per player. Listeners look up
 * the victim or attacker in that map and delete the entry from both MySQL and the map when the
 * ability fires. Registration comes last, so the map and the MySQL helper exist before any event
 * reaches a listener.
 */
package ru.telberix.abilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.Adrenalin;
import ru.telberix.abilities.brain.ColdArrow;
import ru.telberix.abilities.brain.EndKinship;
import ru.telberix.abilities.brain.Knockdown;
import ru.telberix.abilities.brain.Meanie;
import ru.telberix.abilities.brain.Pepper;
import ru.telberix.abilities.brain.ScabiesPowder;
import ru.telberix.abilities.brain.SecondChance;
import ru.telberix.abilities.command.RedAbilitiesCommand;
import ru.telberix.abilities.listener.AdrenalinListener;
import ru.telberix.abilities.listener.ColdArrowListener;
import ru.telberix.abilities.listener.EndKinshipListener;
import ru.telberix.abilities.listener.KnockdownListener;
import ru.telberix.abilities.listener.MeanieListener;
import ru.telberix.abilities.listener.PepperListener;
import ru.telberix.abilities.listener.ScabiesPowderListener;
import ru.telberix.abilities.listener.SecondChanceListener;
import ru.telberix.abilities.redabilities.util.MySQL;

public class Main extends JavaPlugin {

    private static Main INSTANCE;
    /**
     * Built during construction from getConfig(), which is before onEnable reaches its
     * saveDefaultConfig call.
     */
    private RedAbilitiesConfig redAbilitiesConfig = new RedAbilitiesConfig(getConfig());
    /**
     * Maps each player's UUID to the one ability they currently hold. Listeners read an entry on
     * each relevant event and remove it once the ability is used.
     */
    private HashMap<UUID, Ability> abilities = new HashMap<UUID, Ability>();
    /**
     * Holds one instance of each ability type, in the order they are added in onEnable.
     */
    private List<Ability> abilitiesList = new ArrayList<Ability>();
    private MySQL mySQL;


    /**
     * Returns null until onEnable has run setINSTANCE(this).
     */
    public static Main getINSTANCE() {
        return INSTANCE;
    }

    public static void setINSTANCE(Main INSTANCE) {
        Main.INSTANCE = INSTANCE;
    }

    @Override
    public void onEnable() {
        Main.setINSTANCE(this);
        this.saveDefaultConfig();

        // Adding here only fills the catalog; no player gets an ability from these calls.
        abilitiesList.add(new Adrenalin());
        abilitiesList.add(new Pepper());
        abilitiesList.add(new Knockdown());
        abilitiesList.add(new SecondChance());
        abilitiesList.add(new ColdArrow());
        abilitiesList.add(new EndKinship());
        abilitiesList.add(new Meanie());
        abilitiesList.add(new ScabiesPowder());

        // Host, port, database, user and password all come from the config object built at
        // construction. checkTable runs before any listener is registered, and every listener
        // later calls removePlayer on this same helper.
        this.setMySQL(new MySQL(redAbilitiesConfig.getAddress(), redAbilitiesConfig.getPort(), redAbilitiesConfig.getDatabase(), redAbilitiesConfig.getUser(), redAbilitiesConfig.getPassword()));
        this.getMySQL().checkTable();

        //command
        this.getCommand("cubeabilities").setExecutor(new RedAbilitiesCommand(this));
        //listener
        this.getServer().getPluginManager().registerEvents(new AdrenalinListener(this), this);
        this.getServer().getPluginManager().registerEvents(new PepperListener(this), this);
        this.getServer().getPluginManager().registerEvents(new KnockdownListener(this), this);
        this.getServer().getPluginManager().registerEvents(new SecondChanceListener(this), this);
        this.getServer().getPluginManager().registerEvents(new ColdArrowListener(this), this);
        this.getServer().getPluginManager().registerEvents(new EndKinshipListener(this), this);
        this.getServer().getPluginManager().registerEvents(new MeanieListener(this), this);
        this.getServer().getPluginManager().registerEvents(new ScabiesPowderListener(this), this);
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    /**
     * Gets the HashMap that contains player abilities
     * @return HashMap that contains player abilities
     */
    public HashMap<UUID, Ability> getAbilities() {
        // Returns the live field, not a copy, so a removal by one listener is seen by all the
        // others.
        return this.abilities;
    }

    /**
     * Returns the configuration
     * @return configuration
     */
    public RedAbilitiesConfig getRedAbilitiesConfig() {
        return redAbilitiesConfig;
    }

    public MySQL getMySQL() {
        return mySQL;
    }

    public void setMySQL(MySQL mySQL) {
        this.mySQL = mySQL;
    }

    public List<Ability> getAbilitiesList() {
        // Returns the live list, so changes made by callers affect the catalog itself.
        return this.abilitiesList;
    }
}

/*
 * Manages a player-run list of WorldGuard regions marked "under protection", kept in
 * regions_data.yml and mirrored in a static map keyed by lowercased player name. The constructor
 * loads the limit, the material list and the region lines into that map. onCommand adds or removes
 * a region for the sender after limit and ownership checks, then saveData rewrites the whole
 * "regions" list from the map. Other code reads the same state through getAllRegionsData and
 * getMaterials.
 */
package ru.dalvovio.df.commands;

import com.google.common.collect.Maps;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.common.WGWE5;
import ru.dalvovio.df.entry.BWRegionEntryData;
import ru.dalvovio.df.utils.FileUtils;
import ru.dalvovio.df.utils.Sender;

public class RGEntryCommand implements CommandExecutor {

    private DestroyFunction plugin;
    private FileConfiguration regionsData;
    private File fileData;
    /**
     * Default written to a new file only; it is replaced by the "limit" value from the file right
     * after loading.
     */
    private int limit = 3;
    /**
     * Static, so every instance shares it; the constructor clears it, so creating a new instance
     * replaces the previous contents.
     */
    private static Map<String, BWRegionEntryData> rgCash = Maps.newHashMap();
    private List<String> materials = new ArrayList<>();

    public RGEntryCommand(DestroyFunction plugin) {
        this.plugin = plugin;
        this.fileData = FileUtils.getFile(plugin.getDataFolder(), "regions_data.yml", true);
        this.regionsData = YamlConfiguration.loadConfiguration(fileData);
        // The "limit" key marks the file as set up; without it, defaults plus one example entry
        // are written and saved before being read back.
        if (!regionsData.contains("limit")) {
            regionsData.set("limit", limit);
            regionsData.set("checkMaterials", materials);
            regionsData.set("regions", Arrays.asList("exampleplayer:testNameRegion1,testNameRegion2"));
            FileUtils.saveCustomConfig(regionsData, fileData);
        }
        limit = regionsData.getInt("limit");
        materials.clear();
        materials.addAll(regionsData.getStringList("checkMaterials"));
        rgCash.clear();
        // Each entry is "player:region1,region2", lowercased as a whole. For example
        // "exampleplayer:testNameRegion1,testNameRegion2" gives player "exampleplayer" with
        // regions "testnameregion1" and "testnameregion2"; a line with no comma gives a single
        // region.
        for (String path : regionsData.getStringList("regions")) {
            path = path.toLowerCase();
            String playerName = path.split(":")[0];
            String[] regions = path.split(":")[1].contains(",") ? path.split(":")[1].split(",") : new String[]{path.split(":")[1]};
            if (regions != null && regions.length > 0) {
                // Each player's entry is built with the limit read above, so a changed limit in
                // the file applies on the next load.
                BWRegionEntryData entryData = new BWRegionEntryData(playerName, limit);
                for (String region : regions)
                    entryData.addRegion(region);
                rgCash.put(playerName, entryData);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player player = sender instanceof Player ? (Player) sender : null;
        // Returning false from a Bukkit executor makes the server show the command's usage text,
        // which is what console senders get here.
        if (player == null) return false;

        String regionName = "";
        if (player.hasPermission("rgtp.rules")) {
            switch (args.length) {
                case 0:
                    // With no arguments, the in-memory material list is written back to the file
                    // before the help text is shown.
                    regionsData.set("checkMaterials", materials);
                    FileUtils.saveCustomConfig(regionsData, fileData);
                    printHelp(player);
                    return true;

                case 1:
                    if (args[0].equalsIgnoreCase("list")) {
                        BWRegionEntryData data = getBwRegionEntryData(player.getName());
                        if (data.getRegions().size() == 0) {
                            Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6У вас нет регионов под защитой.");
                            return false;
                        }
                        Sender.playerMessage(player, "&eРегионы:");
                        for (String rgName : data.getRegions())
                            Sender.playerMessage(player, "&7* &b" + rgName);
                        return true;
                    } else {
                        regionsData.set("checkMaterials", materials);
                        FileUtils.saveCustomConfig(regionsData, fileData);
                        printHelp(player);
                    }
                    return true;

                case 2:
                    // Here args[0] is the region name and args[1] is on/off, as in /rgtp name on.
                    String subCommand = args[1].toLowerCase();

                    if (subCommand.equalsIgnoreCase("on")) {
                        BWRegionEntryData data = getBwRegionEntryData(player.getName());
                        // The limit is checked before ownership, so a player at the limit is
                        // refused even for a region they own.
                        if (data.hasLimitRegions()) {
                            Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6Вы превысили лимит добавления регионов. Лимит &f" + limit + " &6рг.");
                            return false;
                        }
                        regionName = args[0].toLowerCase();

                        if (!hasPlayerRegionWG(player, regionName)) {
                            Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6Вы не являетесь владельцем этого региона либо региона с таким именем не существует!");
                            return false;
                        }
                        // addRegion returning false is treated as the region already being in the
                        // player's list.
                        if (!data.addRegion(regionName)) {
                            Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6У вас уже есть под защитой регион с таким именем!");
                            return false;
                        }
                        saveData();
                        Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6Вы добавили регион &f" + regionName + " &6под защиту.");
                        return true;
                    }
                    if (subCommand.equalsIgnoreCase("off")) {
                        BWRegionEntryData data = getBwRegionEntryData(player.getName());
                        regionName = args[0].toLowerCase();
                        // A name that is not in the list is reported and nothing is saved.
                        if (!data.removeRegion(regionName)) {
                            Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6На данном регионе и так не нет защиты.");
                            return false;
                        }
                        saveData();
                        Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6Вы удалили регион &f" + regionName + " &6 из под защиты.");
                        return true;
                    }

                    printHelp(player);
                    return false;

                default:
                    printHelp(player);
                    return false;
            }
        } else {
            Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6Недостаточно прав.");
        }
        return false;
    }

    /**
     * Searches every loaded world and returns true for the first world where a region with this
     * name is owned by the player. A same-named region owned elsewhere still counts, since
     * ownership in any one world is enough.
     */
    private boolean hasPlayerRegionWG(Player player, String regionName) {
        regionName = regionName.toLowerCase();
        WorldGuardPlugin wg = plugin.getWg();
        for (World world : Bukkit.getWorlds()) {
            RegionManager regionManager = wg.getRegionManager(world);
            if (regionManager != null) {
                ProtectedRegion region = regionManager.getRegion(regionName);
                if (region != null) {
                    // With the WGWE5 adapter, owners are matched by the player's name string;
                    // otherwise the player is wrapped by WorldGuard and matched as a WorldGuard
                    // player.
                    if (plugin.getWgweCommon() instanceof WGWE5) {
                        if (region.getOwners().contains(player.getName())) {
                            return true;
                        }
                    } else {
                        if (region.getOwners().contains(wg.wrapPlayer(player))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void printHelp(Player player) {
        Sender.playerMessage(player, "&8============================================");
        Sender.playerMessage(player, "&c● &a/rgtp <название региона> on &6Включить защиту");
        Sender.playerMessage(player, "&c● &a/rgtp <название региона> off &6Отключить защиту");
        Sender.playerMessage(player, "&c● &a/rgtp list &6список регионов под защитой");
        Sender.playerMessage(player, "&8============================================");
    }

    /**
     * Lookups are by lowercased name, matching how the constructor keys the map. An unknown player
     * gets an empty entry with the current limit, and that entry is stored, so even a "list" call
     * adds the player to the shared map.
     */
    public BWRegionEntryData getBwRegionEntryData(String playerName) {
        playerName = playerName.toLowerCase();
        BWRegionEntryData data;
        if (!rgCash.containsKey(playerName)) {
            data = new BWRegionEntryData(playerName, limit);
            rgCash.put(playerName, data);
        } else {
            data = rgCash.get(playerName);
        }
        return data;
    }

    /**
     * Rebuilds every "player:r1,r2" line from the map and overwrites the "regions" key, then saves
     * the file. For a player "bob" with regions a and b the line is "bob:a,b".
     */
    public void saveData() {
        StringBuilder regions = new StringBuilder();
        List<String> save = new ArrayList<>();
        for (Map.Entry<String, BWRegionEntryData> entry : rgCash.entrySet()) {
            // Players with no regions are skipped, so removing a player's last region drops their
            // line from the file.
            if (entry.getValue().getRegions().size() == 0) continue;
            for (String region : entry.getValue().getRegions()) {
                if (regions.length() > 0)
                    regions.append(",");
                regions.append(region);
            }
            save.add(entry.getKey() + ":" + regions.toString());
            // The builder is reused, so it is emptied after each player to keep regions from
            // spilling into the next line.
            regions.delete(0, regions.length());
        }
        regionsData.set("regions", save);
        FileUtils.saveCustomConfig(regionsData, fileData);
    }

    /**
     * Returns the live list, so changes made by callers are written to the file on the next help
     * display.
     */
    public List<String> getMaterials() {
        return materials;
    }

    public static Map<String, BWRegionEntryData> getAllRegionsData() {
        return rgCash;
    }
}

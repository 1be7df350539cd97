/*
 * Intercepts player commands before the server runs them and, when one matches the configured
 * command, either manages a list of saved spawn points or teleports the player to a random one.
 * Operators who give a subcommand (add, list or remove) edit the "locations" list in the plugin
 * config, stored as colon-separated world:x:y:z:pitch:yaw strings and written to disk through
 * save(). Everyone else, and operators with no subcommand, lose flight and Essentials god mode,
 * see the configured title, are switched to survival and are teleported. Each handled command is
 * cancelled so the server does not process it further.
 */
package ru.DorveNor.lattypvp.listeners;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

import ru.DorveNor.lattypvp.Main;

public class PlayerListeners implements Listener {

    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent event){
        // Lowercased so the player's casing does not matter; the configured text is used as
        // stored, so it has to match the lowercased message.
        String message = event.getMessage().toLowerCase();
        String command = getConfig().getString("command");
        Player player = event.getPlayer();

        // Matches the configured text alone or followed by a space; longer command names are
        // left alone.
        if(message.equals(command) || message.startsWith(command + " ")){
            String[] args;
            if(message.contains(" ")){
                // Splitting on single spaces makes args[0] the command and args[1] the subcommand;
                // for "/pvp remove 2" args is [/pvp, remove, 2].
                args = message.split(" ");
                
                // Non-operators, and messages whose split yields a single token, skip the admin
                // branch and fall through to the teleport below.
                if(args.length >= 2 && player.isOp()){
                    switch(args[1]){
                        case "add":
                            // Loads the current list, appends the player's exact position and sets
                            // the list back before saving, so the new entry is written to disk at
                            // once.
                            List<String> locations_ = getConfig().getStringList("locations");
                            if(locations_ == null) locations_ = new ArrayList<>();
                            System.out.println(locations_);
                            Location location = player.getLocation();
                            // world:x:y:z:pitch:yaw
                            String locFormat = location.getWorld().getName() + ":" + location.getX() + ":" + location.getY() + ":" + location.getZ()+":"+location.getPitch()+":"+location.getYaw();
                            
                            locations_.add(locFormat);
                            getConfig().set("locations", locations_);
                            
                            save();
                            
                            // The new entry's id is size minus one, matching the zero-based
                            // numbering used by list and remove; with two stored entries, the one
                            // just added is #2.
                            player.sendMessage("§eЛокация #"+ (locations_.size()-1) +" добавлена.");
                            break;
                         
                        case "list":
                            List<String> list_list = getConfig().getStringList("locations");
                            if(list_list == null) list_list = new ArrayList<>();
                            
                            if(list_list.size() <= 0){
                                player.sendMessage(ChatColor.RED + "Список локации пуст =(");
                                event.setCancelled(true);
                                return;
                            }
                            player.sendMessage(ChatColor.YELLOW + "Список локаций:");
                            
                            // The counter starts at 0 so the printed ids are the indices that
                            // remove expects.
                            int i_list = 0;
                            for(String location_ : list_list){
                                player.sendMessage("§e - #"+i_list+" " + location_);
                                i_list++;
                            }
                            
                            break;
                         
                        case "remove":
                            List<String> locations_remove = getConfig().getStringList("locations");
                            if(locations_remove == null) locations_remove = new ArrayList<>();
                            
                            // args.length is 2 for "remove" with no id, so a usage hint is shown
                            // instead.
                            if(args.length <= 2){
                                player.sendMessage("§e" + command + " remove (id) - Удалить локацию");
                                player.sendMessage("§eЧтобы получить id локации пропиши /" + command + " list");
                                event.setCancelled(true);
                                return;
                            }
                            
                            int id_remove;
                            // A non-numeric id gets the same "does not exist" reply as an
                            // out-of-range one.
                            try {
                                id_remove = Integer.parseInt(args[2]);
                            } catch (NumberFormatException e){
                                player.sendMessage("§cЛокации #"+args[2]+" не существует.");
                                event.setCancelled(true);
                                return;
                            }
                            // Both bounds are checked; the id must be zero or greater and below
                            // the list size.
                            if(id_remove >= 0 && id_remove < locations_remove.size()){
                                // remove(int) drops by index and shifts later entries down, so ids
                                // printed by an earlier list call no longer hold after a removal.
                                locations_remove.remove(id_remove);
                                player.sendMessage("§eЛокация #"+id_remove + " удалена.");
                                
                                getConfig().set("locations", locations_remove);
                                save();
                            } else {
                                player.sendMessage("§cЛокации #"+id_remove+" не существует.");
                                event.setCancelled(true);
                                return;
                            }
                            break;
                         
                        default:
                            player.sendMessage("§e" + command + " add - Добавить локацию");
                            player.sendMessage("§e" + command + " list - Список локаций");
                            player.sendMessage("§e" + command + " remove (id) - Удалить локацию");
                            break;
                    }
                    // Every admin path, including the help shown for an unknown subcommand, ends
                    // here with the command cancelled and no teleport.
                    event.setCancelled(true);
                    return;
                }
            }

            // A null result means no locations are stored.
            Location location = getRandomLocation();
            if(location == null){
                player.sendMessage("§cТочки локации не найдены. Напишите администратору.");
                event.setCancelled(true);
                return;
            }
            // Flight is turned off only for players who are flying right now; for everyone else
            // allowFlight is left as it is.
            if(player.isFlying()){
                player.setAllowFlight(false);
                player.setFlying(false);
            }
            
            // Essentials is optional: god mode is switched off only when that plugin is loaded.
            Plugin essentials = Bukkit.getPluginManager().getPlugin("Essentials");
            if(essentials != null){
                User user = ((Essentials)essentials).getUser(player);
                user.setGodModeEnabled(false); // выключаем god мод
                
            }
            
            // Each & in the configured texts becomes §, the colour-code prefix Minecraft expects.
            String title = getConfig().getString("title").replaceAll("&", "§");
            String subtitle = getConfig().getString("subtitle").replaceAll("&", "§");
                                            
            // Any title still on screen is cleared before the new one is sent.
            player.resetTitle();
            player.sendTitle(title, subtitle);
            player.setGameMode(GameMode.SURVIVAL);
            player.teleport(location);
            // Cancelling stops the server from handling the command itself after this listener.
            event.setCancelled(true);
        }
    }

    /**
     * Parses every stored string into a Location and returns one picked uniformly at random, or
     * null when the list is empty. Entries with fewer than six fields keep the constructor's
     * default pitch and yaw of 0. With three entries, nextInt(3) yields 0, 1 or 2.
     */
    private Location getRandomLocation(){
        List<String> loc = getConfig().getStringList("locations");
        if(loc == null || loc.isEmpty()) return null;
        List<Location> location = new ArrayList<>();
        
        for(String i : loc){
            // Fields by position: 0 is the world name, 1 to 3 the coordinates, 4 the pitch and 5
            // the yaw, the same order that add writes them in.
            String[] dataLocation = i.split(":");
            World world = Bukkit.getWorld(dataLocation[0]);
            double x = Double.parseDouble(dataLocation[1]);
            double y = Double.parseDouble(dataLocation[2]);
            double z = Double.parseDouble(dataLocation[3]);
            
            Location l = new Location(world, x, y, z);
            if(dataLocation.length >= 6){
                float pitch = Float.parseFloat(dataLocation[4]);
                float yaw = Float.parseFloat(dataLocation[5]);
                
                l.setPitch(pitch);
                l.setYaw(yaw);
            }
            
            location.add(l);
        }
        // The size is at least 1 here, because the list was not empty and each entry adds one
        // Location.
        int random = new Random().nextInt(location.size());
        return location.get(random);
    }

    /**
     * Reads the plugin's live config object, so values changed with set() are visible to later
     * calls even before they are saved.
     */
    private FileConfiguration getConfig(){
        return Main.get().getConfig();
    }
    /**
     * Writes the config through saveConfig, then saves the same in-memory config to config.yml
     * again if that file exists; I/O errors are only printed.
     */
    private void save(){
        Main.get().saveConfig();
        File config = new File(Main.get().getDataFolder(), "config.yml");
        
        if(config.exists()){
            try {getConfig().save(config);} catch (IOException e){e.printStackTrace();}
        }
    }
}

/*
 * Keeps an in-memory list of PassPlayer records, each a name and IP, loaded from the "players" key
 * of data.yml at construction and written back only when savePlayers is called. Lookups and
 * removals match names case-insensitively, and addPlayer replaces any existing entry for the name.
 */
package ru.telberix.protect.pass;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.telberix.protect.Tools.Config;

public class DataPlayer
{
    private FileConfiguration data;
    private List<PassPlayer> players;
    
    public DataPlayer() {
        this.players = new ArrayList<PassPlayer>();
        this.data = Config.getFile("data.yml");
        // Falls back to an empty list when the key is missing; the cast is unchecked, so the
        // stored elements are assumed to be PassPlayer.
        this.players = (List<PassPlayer>)this.data.get("players", new ArrayList());
    }
    
    public List<PassPlayer> getPlayers() {
        return this.players;
    }
    
    public boolean removePlayer(final Player player) {
        return this.removePlayer(player.getName());
    }
    
    public boolean removePlayer(final String playerName) {
        return this.players.removeIf(x -> x.getPlayerName().equalsIgnoreCase(playerName));
    }
    
    public PassPlayer getPlayer(final Player player) {
        return this.getPlayer(player.getName());
    }
    
    public PassPlayer getPlayer(final String playerName) {
        return this.players.stream().filter(x -> x.getPlayerName().equalsIgnoreCase(playerName)).findAny().orElse(null);
    }
    
    public void addPlayer(final Player player) {
        this.addPlayer(player.getName(), player.getAddress().getAddress().toString());
    }
    
    public void addPlayer(final String playerName, final String ip) {
        this.removePlayer(playerName);
        this.players.add(new PassPlayer(playerName, ip));
    }
    
    public void savePlayers() {
        this.data.set("players", this.players);
        Config.save(this.data, "data.yml");
    }
}

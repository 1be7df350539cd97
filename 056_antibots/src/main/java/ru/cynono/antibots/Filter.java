/*
 * Keeps the verified players as Bot objects loaded from data.yml under players. push only adds a
 * name in memory, and saveFile must run to write the list back. The methods are synchronized
 * because the async chat handler also reads the list.
 */
package ru.cynono.antibots;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class Filter {

    private FileConfiguration data;

    private List<Bot> players;

    public Filter() {
        this.data = Utils.getFile("data.yml");
        this.players = (List<Bot>) data.get("players", new ArrayList<Bot>());
    }

    public synchronized void push(String name) {
        players.add(new Bot(name));
    }

    // A player counts as a bot until their name is in the verified list
    public synchronized boolean isBot(String name) {
        // Linear scan; a name matches only by exact, case-sensitive equality.
        return players.stream().filter(x -> x.getName().equals(name)).findFirst().orElse(null) == null;
    }

    public synchronized void saveFile() {
        data.set("players", players);
        Utils.save(data, "data.yml");
    }

}

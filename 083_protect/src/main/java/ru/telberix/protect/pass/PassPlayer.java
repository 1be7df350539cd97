package ru.telberix.protect.pass;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;

/**
 * A player who entered the password, with the IP it was entered from; stored in data.yml.
 */
public class PassPlayer implements ConfigurationSerializable
{
    private String playerName;
    private String ip;
    
    public PassPlayer(final String playerName, final String ip) {
        this.playerName = playerName;
        this.ip = ip;
    }
    
    public String getPlayerName() {
        return this.playerName;
    }
    
    // Compared in the same form DataPlayer stores: InetAddress.toString().
    public boolean compareIp(final Player player) {
        return this.ip.equals(player.getAddress().getAddress().toString());
    }
    
    @Override
    public Map<String, Object> serialize() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", this.playerName);
        map.put("ip", this.ip);
        return map;
    }
    
    public static PassPlayer deserialize(final Map<String, Object> map) {
        return new PassPlayer((String)map.get("name"), (String)map.get("ip"));
    }
}

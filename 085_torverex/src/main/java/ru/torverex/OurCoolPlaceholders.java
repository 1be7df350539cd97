/*
 * PlaceholderAPI expansion with identifier ucase that exposes the key leaderboard from
 * Main.keys.getTopPlayers as top_<rank>_name and top_<rank>_count, with rank counting from 1.
 */
package ru.torverex;

import java.util.List;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

import ru.torverex.LuckyAPI.Keys;

public class OurCoolPlaceholders extends PlaceholderExpansion {
    @Override
    public String getIdentifier() {
        return "ucase";
    }

    @Override
    public String getAuthor() {
        return "PluginDev";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String onPlaceholderRequest(Player pl, String identifier) {

        if (pl == null){
            return "";
        }

        String[] split = identifier.split("_");

        if (split.length < 2){
            return null;
        }

        List<Keys.TopPlayer> list = Main.keys.getTopPlayers();

        Keys.TopPlayer player;

        try {
            // Rank 1 maps to list index 0; a rank past the end of the list or a non-number, as in
            // top_x_count, falls back to a row named --- --- --- with count 0.
            player = list.get(Integer.valueOf(split[1]) - 1);
        }catch (Exception e){
            player = new Keys.TopPlayer("--- --- ---", 0);
        }

        // Both checks rebuild the identifier from split[1], so only the exact forms top_N_name and
        // top_N_count match; anything else returns null.
        if(identifier.equals("top_"+split[1]+"_name")){
            return player.name;
        }

        if(identifier.equals("top_"+split[1]+"_count")){
            return String.valueOf(player.count);
        }


        return null;
    }

}

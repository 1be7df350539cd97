/*
 * Reads one player's quest progress from Main.data, keyed by player name: the active quest under
 * execute.<name>.name and the completed list under realized.<name>. The numbered overload turns a
 * position into a quest name by walking the gui config's "_quests" sections, then checks that
 * list.
 */
package mc.purestudio.mQuests;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class API {

    private Player player;
    public API(Player player){this.player = player;}

    public String getExecuteQuest(){
        return Main.data.getString("execute."+player.getName()+".name");
    }

    public List<String> getFinishedQuests(){
        return Main.data.getStringList("realized."+player.getName());
    }

    public Boolean isRealizedQuest(String quest){
        return (Main.data.getStringList("realized."+player.getName()).contains(quest));
    }

    // v is a 1-based position among the quests of all "_quests" sections of the gui config
    public Boolean isRealizedQuest(int v) {
        List<String> s = new ArrayList<>();
        for (String t : Main.gui.getConfigurationSection("").getKeys(false)) {
            if (t.endsWith("_quests")) {
                for (String c : Main.gui.getConfigurationSection(t + ".quests").getKeys(false)) {
                    // The value stored and matched later is whatever getMessageGui returns for the
                    // name path, not the section key c.
                    s.add(Main.getMessageGui(t + ".quests." + c + ".name"));
                }
            }
        }
        // A v of 0 or above the number of collected names throws IndexOutOfBoundsException.
        return (Main.data.getStringList("realized."+player.getName()).contains(s.get(v-1)));
    }
}

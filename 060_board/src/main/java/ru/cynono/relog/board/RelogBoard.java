/*
 * Builds a per-player combat scoreboard: a static initializer parses line templates from config
 * once, and each constructor fills fixed lines, schedules refreshed ones and shows the board.
 */
package ru.cynono.relog.board;

import com.google.common.collect.ImmutableMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import ru.calrovel.grief.board.AbstractBoard;
import ru.calrovel.structure.gamer.Gamer;
import ru.calrovel.structure.gamer.GamerManager;
import ru.calrovel.structure.utils.Pair;

public class RelogBoard extends AbstractBoard {
    public RelogBoard(Player player) {
        super(player);
        // Null, offline or unknown players get the bare board from AbstractBoard with nothing set
        // or shown.
        if (player == null || !player.isOnline()) {
            return;
        }
        Gamer gamer = GamerManager.getGamer(player);
        if (gamer == null) {
            return;
        }
        board.setDisplayName(DISPLAY_NAME);
        STATIC_LINES.forEach((k, v) -> board.setLine(k, ReplaceUtil.replaceVariables(player, v)));
        // Only dynamic lines are re-rendered by the updater, so values like {time} keep changing;
        // static ones were filled once above.
        board.updater(() -> DYNAMIC_LINES.entrySet().forEach(entry -> board.setDynamicLine(entry.getKey(),
                entry.getValue().getFirst(), ReplaceUtil.replaceVariables(player, entry.getValue().getSecond()))), 10L);
        board.showTo(player);
    }

    private static final ImmutableMap<Integer, String> STATIC_LINES;
    private static final ImmutableMap<Integer, Pair<String, String>> DYNAMIC_LINES;
    private static final String DISPLAY_NAME;

    static {
        ImmutableMap.Builder<Integer, String> builder = ImmutableMap.builder();
        ImmutableMap.Builder<Integer, Pair<String, String>> dynamicBuilder = ImmutableMap.builder();
        // Runs on first use of the class, so the plugin must already be enabled; a non-numeric key
        // makes class initialization fail.
        Main.getInstance().getConfig().getConfigurationSection("board.staticlines").getValues(true).entrySet()
                .forEach(entry -> builder.put(Integer.parseInt(entry.getKey()), (String)entry.getValue()));
        Main.getInstance().getConfig().getConfigurationSection("board.dynamiclines").getValues(true).entrySet()
                .forEach(entry -> dynamicBuilder.put(Integer.parseInt(entry.getKey()), new Pair<>(((String) entry.getValue()).split(";")[0], ((String) entry.getValue()).split(";")[1])));
        STATIC_LINES = builder.build();
        DYNAMIC_LINES = dynamicBuilder.build();
        DISPLAY_NAME = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("board.displayname"));
    }
}

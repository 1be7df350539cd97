/*
 * In-memory copy of one prefix-table row. The core player id is fixed, while the setters change
 * the prefix text and enabled flag in memory only; Database writes changes separately.
 */
package me.norrarel.detroymyprefix;

public class PrefixPlayer {
    private final int player_id;
    private String prefix;
    private boolean enable;

    public PrefixPlayer(int player_id, String prefix, boolean enable) {
        this.player_id = player_id;
        this.prefix = prefix;
        this.enable = enable;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public boolean getPrefixEnable() {
        return enable;
    }

    public void setPrefixEnable(boolean enable) {
        this.enable = enable;
    }

    public int getId() {
        return player_id;
    }
}
